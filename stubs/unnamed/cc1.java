// Stand-in for Compose's IntOffset under its shrunk name: a boxed packed offset, x in the high 32
// bits and y in the low 32.
package unnamed;

public final class cc1 {
    public final long a;

    public cc1(long packed) {
        this.a = packed;
    }

    public static cc1 a(long packed) {
        return new cc1(packed);
    }

    /** first minus second, axis by axis. */
    public static long d(long first, long second) {
        int x = (int) (first >> 32) - (int) (second >> 32);
        int y = (int) first - (int) second;
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof cc1 && ((cc1) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
