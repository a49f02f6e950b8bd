// Stand-in name for Compose's Modifier companion as ScreenContent reads it: the empty modifier.
package unnamed;

public interface ModifierRoot {
    EmptyModifier INSTANCE = EmptyModifier.INSTANCE;
}
