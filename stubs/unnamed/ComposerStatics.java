// Stand-in for Compose's Composer companion, for Composer.Empty.
package unnamed;

public final class ComposerStatics {
    public static final EmptyMarker EMPTY = EmptyMarker.EMPTY;

    private ComposerStatics() {
    }
}
