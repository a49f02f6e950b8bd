// Stand-in for Material3's Scaffold: a full-size column with the top bar, the content (taking the
// height left), the floating button and the bottom bar. The bars sit beside the content rather than
// over it, so the content gets no padding from them.
package unnamed;

public final class Scaffold {
    private Scaffold() {
    }

    public static void scaffold(Object modifier, ComposableLambdaImpl topBar, ComposableLambdaImpl bottomBar,
            Object snackbarHost, ComposableLambdaImpl floatingButton, int floatingButtonPosition, long containerColor,
            long contentColor, Object insets, ComposableLambdaImpl content, Composer composer, int changed) {
        UiComposer current = (UiComposer) composer;
        MaterialViews.layout(current, LayoutPolicy.COLUMN, UiModifier.chain(modifier, new UiModifier.Fill(true, true)));
        if (topBar != null) {
            topBar.invoke(current, 0);
        }
        MaterialViews.layout(current, LayoutPolicy.BOX,
                UiModifier.of(new UiModifier.Fill(true, false)).then(new UiModifier.Weight(1.0F, true)));
        content.invoke(new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F), current, 0);
        current.end(true);
        if (floatingButton != null) {
            floatingButton.invoke(current, 0);
        }
        if (bottomBar != null) {
            bottomBar.invoke(current, 0);
        }
        current.end(true);
    }
}
