// Stand-in name for Compose's Composer.Empty as ScreenContent holds it; EmptyMarker implements it.
package unnamed;

public interface RememberMarker {
}
