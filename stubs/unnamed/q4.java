// Stand-in for the lambda of an alignment line provider block: it gives a measured child's line position.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface q4 extends Function1<Object, Object> {
}
