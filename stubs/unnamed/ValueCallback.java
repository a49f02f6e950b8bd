// Stand-in name for Kotlin's Function1 where ScreenContent hands a page a callback that takes the
// new value (a station, a setting, a confirmed edit).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueCallback extends Function1<Object, Object> {
}
