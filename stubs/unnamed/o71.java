// Stand-in for Compose's windowInsetsPadding modifier under its shortened name: pads by the
// insets.
package unnamed;

public final class o71 {
    private o71() {
    }

    public static UiModifier K(Object modifier, Object insets) {
        SubtypeState padding = (SubtypeState) insets;
        return UiModifier.chain(modifier,
                new UiModifier.Padding(padding.start, padding.top, padding.end, padding.bottom));
    }
}
