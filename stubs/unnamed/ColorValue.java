// Stand-in for Compose's Color boxed: the packed color.
package unnamed;

public final class ColorValue {
    public final long packed;

    private ColorValue(long packed) {
        this.packed = packed;
    }

    public static ColorValue box(long packed) {
        return new ColorValue(packed);
    }
}
