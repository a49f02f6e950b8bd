// Stand-in for a singleton initializer lambda of the copied Kotlin code. No caller reads what the
// policy holds, so it makes a new object that stands for it.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultInit implements Function0 {
    public static final DefaultInit INSTANCE = new DefaultInit();

    @Override
    public Object invoke() {
        return new Object();
    }
}
