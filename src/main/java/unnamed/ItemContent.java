package unnamed;

import kotlin.jvm.functions.Function2;

/** A dropdown menu item's text (variant 8): the menu's content lambda composes the item, given index as its flags. */
public final class ItemContent implements Function2 {
    public ThreeArgFunction content;
    public Object item;
    public int index;
    public final byte variant;

    public ItemContent(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return content.invoke(item, composer, index);
    }
}
