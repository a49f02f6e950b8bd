// Kotlin's Function0 under the name StateTask implements.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Producer extends Function0<Object> {
}
