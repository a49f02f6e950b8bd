// Stand-in name for Kotlin's Function1 where ScreenContent hands a page a callback that takes a
// result (a dismissed sheet's, a list action's).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ResultCallback extends Function1<Object, Object> {
}
