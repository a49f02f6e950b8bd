// Stand-in for Kotlin's Ref.FloatRef under its shrunk name.
package unnamed;

public final class by2 {
    public float j;
}
