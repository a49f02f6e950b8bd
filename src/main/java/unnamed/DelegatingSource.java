/*
 * ValueSource that only keeps the SourceDelegate given at construction.
 */
package unnamed;

public final class DelegatingSource implements ValueSource {
    public final SourceDelegate delegate;

    public DelegatingSource(SourceDelegate delegate) {
        this.delegate = delegate;
    }
}
