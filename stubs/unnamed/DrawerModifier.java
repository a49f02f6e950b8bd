// Stand-in name for Compose's Modifier as DrawerScreen's modifier field holds it; UiModifier
// implements it.
package unnamed;

public interface DrawerModifier {
}
