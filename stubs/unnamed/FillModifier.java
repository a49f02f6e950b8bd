// Stand-in name for Compose's Modifier as ScreenContent's fillMaxSize holds it; UiModifier implements it.
package unnamed;

public interface FillModifier {
}
