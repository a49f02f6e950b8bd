// Kotlin's Function2 under the name the first commit's lambdas implement. MergeFunction implements
// it as merge: an implementer gives invoke or merge, and each runs the other.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface PlayerAction extends Function2<Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second) {
        return merge(first, second);
    }

    default Object merge(Object first, Object second) {
        return invoke(first, second);
    }
}
