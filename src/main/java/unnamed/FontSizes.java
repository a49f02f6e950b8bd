package unnamed;

/** The app's shared font sizes in sp (packed TextUnits), a tenth above Material's title and label sizes. */
public final class FontSizes {
    public static final long large = TextSizes.sp(24f);
    public static final long medium = TextSizes.sp(18f);
    public static final long small = TextSizes.sp(15f);
    public static final long extraSmall = TextSizes.sp(12f);

    private FontSizes() {
    }
}
