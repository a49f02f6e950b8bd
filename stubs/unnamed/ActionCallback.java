// Stand-in name for Kotlin's Function0 where ScreenContent hands a no-argument action to a page.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ActionCallback extends Function0<Object> {
}
