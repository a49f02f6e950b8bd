// Stand-in for Kotlin's precondition failures.
package unnamed;

public final class Preconditions {
    private Preconditions() {}

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
