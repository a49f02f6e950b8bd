// Stand-in for Compose's padding(all) modifier, and for kotlinx.coroutines' delay as compiled
// coroutine code calls it, under their shortened holder name.
package unnamed;

public final class zd4 {
    private zd4() {
    }

    /** Suspends the calling coroutine for the given milliseconds. */
    public static Object B(long millis, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, continuation);
    }

    public static UiModifier U(Object modifier, float all) {
        return UiModifier.chain(modifier, new UiModifier.Padding(all, all, all, all));
    }
}
