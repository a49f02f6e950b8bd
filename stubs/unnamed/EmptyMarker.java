// Stand-in for Compose's Composer.Empty: what rememberedValue returns for a slot that holds
// nothing yet.
package unnamed;

public final class EmptyMarker implements RememberMarker {
    public static final EmptyMarker EMPTY = new EmptyMarker();

    private EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
