// Stand-in for Kotlin's NoWhenBranchMatchedException throw, for the member ScreenContent calls.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    private Failures() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
