// Stand-in name for Compose's CompositionLocalMap as ScreenContent holds it; LocalMap implements it.
package unnamed;

public interface ComposeSlots {
}
