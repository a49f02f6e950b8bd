// Stand-in name for Kotlin's Function3, the type of composable lambdas with a scope or argument
// (content of a Column, of a Scaffold, of a lazy item).
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ThreeArgFunction extends Function3<Object, Object, Object, Object> {
}
