// Stand-in name for Kotlin's Function1 where DrawerScreen takes a one-argument block
// (the focusProperties block).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface UnaryCallback extends Function1<Object, Object> {
}
