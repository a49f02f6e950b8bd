// Stand-in name for Compose's Modifier under the name the shortened-name files use; UiModifier implements it.
package unnamed;

public interface PlayerTarget {
}
