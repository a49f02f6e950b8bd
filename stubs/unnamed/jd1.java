// Stand-in for a shrunk Kotlin helper holder: n is Intrinsics.areEqual.
package unnamed;

public final class jd1 {
    public static boolean n(Object first, Object second) {
        return Equality.areEqual(first, second);
    }
}
