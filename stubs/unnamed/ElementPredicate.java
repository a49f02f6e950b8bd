// Stand-in for the element predicate that a persistent list's removeAll takes.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ElementPredicate extends Function1<Object, Boolean> {
}
