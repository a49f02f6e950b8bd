// Stand-in for Compose's windowInsetsPadding modifier: pads by the insets.
package unnamed;

public final class WindowInsetsPadding {
    private WindowInsetsPadding() {
    }

    public static UiModifier windowInsetsPadding(Object modifier, Object insets) {
        PaddingValues padding = (PaddingValues) insets;
        return UiModifier.chain(modifier,
                new UiModifier.Padding(padding.start, padding.top, padding.end, padding.bottom));
    }
}
