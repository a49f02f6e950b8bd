// Stand-in for Compose's focusProperties modifier. With no focus engine here the block is run
// once on a FocusProperties, which the modifier keeps as its element.
package unnamed;

public final class FocusProps {
    private FocusProps() {
    }

    public static UiModifier withProperties(UiModifier modifier, UnaryCallback block) {
        FocusProperties properties = new FocusProperties();
        block.invoke(properties);
        return modifier.then(UiModifier.of(properties));
    }
}
