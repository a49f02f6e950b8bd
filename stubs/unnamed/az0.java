// Kotlin's Function1 under its shrunk name.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface az0 extends Function1<Object, Object> {
}
