// Stand-in for the box of an inline long value (an interval) under a shrunk holder.
package unnamed;

public final class zb2 {
    private zb2() {
    }

    public static Object a(long value) {
        return value;
    }
}
