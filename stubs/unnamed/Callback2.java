// Kotlin's Function0 under the name the first commit uses: implemented as run, called as a.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Callback2 extends Function0<Object> {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }

    default Object a() {
        return invoke();
    }
}
