// Stand-in for a Compose value class under its shortened name: boxes a packed Long.
package unnamed;

public final class zb2 {
    public final long packed;

    private zb2(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zb2 && ((zb2) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    public static zb2 a(long packed) {
        return new zb2(packed);
    }
}
