// Stand-in for Compose's drawBehind modifier, which CompositeTag calls.
package unnamed;

public class CoreFunctions {
    /** Modifier.drawBehind(block). */
    public static UiModifier drawModifier(UiModifier modifier, DrawBlock block) {
        return modifier.then(block);
    }
}
