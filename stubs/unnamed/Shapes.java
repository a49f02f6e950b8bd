// Stand-in for Compose's CircleShape.
package unnamed;

public final class Shapes {
    public static final Object round = "CircleShape";

    private Shapes() {
    }
}
