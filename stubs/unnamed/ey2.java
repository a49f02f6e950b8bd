// Stand-in for Kotlin's Ref.ObjectRef under its shrunk name.
package unnamed;

public final class ey2 {
    public Object j;
}
