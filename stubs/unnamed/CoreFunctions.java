// Stand-in for Kotlin's Intrinsics under the name SignalEmitter and CompositeTag call: areEqual is
// Equality's; and for Compose's drawBehind modifier, which CompositeTag calls.
package unnamed;

public class CoreFunctions extends Equality {
    /** Modifier.drawBehind(block). */
    public static UiModifier drawModifier(UiModifier modifier, DrawBlock block) {
        return modifier.then(block);
    }
}
