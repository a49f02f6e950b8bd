// Kotlin's Function1 under the name the first commit's lambdas implement.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ObjectFunction extends Function1<Object, Object> {
}
