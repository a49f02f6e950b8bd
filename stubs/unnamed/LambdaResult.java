// Stand-in name for Compose's Modifier as ScreenContent holds it; UiModifier implements it.
package unnamed;

public interface LambdaResult {
}
