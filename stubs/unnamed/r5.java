// Stand-in for Compose's Alignment.TopStart (k), CenterHorizontally (x) and CenterVertically (u)
// under shortened names.
package unnamed;

public final class r5 {
    public static final BoxAlignment k = BoxAlignment.TOP_START;
    public static final zm x = new zm("CenterHorizontally");
    public static final an u = new an("CenterVertically");

    private r5() {
    }
}
