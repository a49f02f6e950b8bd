/*
 * Immutable label with a start and end value; the constructor takes the label last.
 */
package unnamed;

public final class NamedRange {
    public final String label;

    public final long start, end;

    public NamedRange(long start, long end, String label) {
        this.label = label;
        this.start = start;
        this.end = end;
    }
}
