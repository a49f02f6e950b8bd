// Stand-in for the theme's text sizes, as packed Compose TextUnits in sp (the unit type in the
// high 32 bits, the float value's bits in the low 32).
package unnamed;

public final class TextSizes {
    static final long SP = 0x1_0000_0000L;
    public static final long large = sp(22f);
    public static final long small = sp(14f);
    /** The size of the sleep timer's ":" separators. */
    public static final long timerSeparator = sp(24f);

    private TextSizes() {
    }

    public static long sp(float value) {
        return SP | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** The sp value of a packed TextUnit, or 0 when it is not in sp. */
    public static float spValue(long packed) {
        return (packed & 0xFF_0000_0000L) == SP ? Float.intBitsToFloat((int) packed) : 0f;
    }
}
