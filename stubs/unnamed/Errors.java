// Stand-in for the error Kotlin raises where a when has no matching branch.
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void unreachable() {
        Failures.unreachable();
    }

    public static void noBranchMatched() {
        Failures.unreachable();
    }
}
