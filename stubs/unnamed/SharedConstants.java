// Stand-in for Compose's Arrangement object, for the member DrawerScreen reads.
package unnamed;

public final class SharedConstants {
    public static final VerticalArrangement topArrangement = VerticalArrangement.TOP;

    private SharedConstants() {
    }
}
