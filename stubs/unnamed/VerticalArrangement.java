// Stand-in for Compose's Arrangement.Vertical: where a column puts its children along its height.
package unnamed;

public final class VerticalArrangement {
    public static final VerticalArrangement TOP = new VerticalArrangement();

    private VerticalArrangement() {
    }
}
