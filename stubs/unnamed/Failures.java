// Stand-in for Kotlin's NoWhenBranchMatchedException throw, for the members ScreenContent and
// MergeFunction call.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    private Failures() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpected() {
        throw new NoWhenBranchMatchedException();
    }
}
