// Stand-in name for Compose's Composer companion as ScreenContent reads Composer.Empty.
package unnamed;

public interface Composables {
    EmptyMarker EMPTY = EmptyMarker.EMPTY;
}
