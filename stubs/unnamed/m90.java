// Stand-in for Compose's rememberComposableLambda under its shortened name: the lambda is kept in
// the next slot and its block brought up to date on each pass; and for FlowRow (a).
package unnamed;

public final class m90 {
    private m90() {
    }

    public static tz U(int key, Object block, PlayerState composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY) {
            remembered = new tz(key, block);
            composer.updateRememberedValue(remembered);
        }
        tz lambda = (tz) remembered;
        lambda.block = block;
        return lambda;
    }

    /** FlowRow: a row node whose content runs in the row scope. Wrapping onto more lines is not modelled. */
    public static void a(Object modifier, sg horizontal, sg vertical, Object alignment, int maxItemsInRow,
            int maxLines, tz content, PlayerState composer, int changed, int defaults) {
        MaterialViews.row((UiComposer) composer, modifier);
        content.invoke(y23.a, composer, changed);
        MaterialViews.end((UiComposer) composer);
    }

    /** Hands an emitted value to its receiver with the collector's captures. */
    public static Object e0(EmittedValueReceiver target, Object value, Object extra, Object task) {
        return target.receive(value, extra, task);
    }
}
