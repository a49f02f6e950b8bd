// Stand-in for Kotlin's lazy(initializer) function.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValues {
    public static LazyValue of(Function0 initializer) {
        return new LazyValue(initializer);
    }
}
