// Stand-in for the library's "unreachable code" failure.
package unnamed;

public final class fc2 {
    public static void h() {
        throw new IllegalStateException("Unreachable");
    }
}
