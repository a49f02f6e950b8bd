// Stand-in for Kotlin's Intrinsics.areEqual as the copied internals call it: null-safe equals.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
