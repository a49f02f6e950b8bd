// Kotlin's Function2 under the name the first commit's lambdas implement.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface PlayerAction extends Function2<Object, Object, Object> {
}
