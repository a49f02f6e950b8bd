// Stand-in for Compose's default Constraints as PackedPositionNode starts with them: no minimum,
// unbounded maximum on both axes (packed as PackedBounds reads them).
package unnamed;

public final class Size {
    private Size() {
    }

    public static final long UNSPECIFIED = 0x0000FFFF0000FFFFL;
}
