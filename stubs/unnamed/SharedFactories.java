// Stand-in for Compose's MutableInteractionSource() factory, for the member DrawerScreen calls.
package unnamed;

public final class SharedFactories {
    private SharedFactories() {
    }

    public static Object newInteractionSource() {
        return new Interactions();
    }
}
