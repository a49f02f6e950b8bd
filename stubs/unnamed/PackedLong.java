// Stand-in for a Compose value class that boxes a packed Long.
package unnamed;

public final class PackedLong {
    public final long packed;

    private PackedLong(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedLong && ((PackedLong) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    public static PackedLong box(long packed) {
        return new PackedLong(packed);
    }
}
