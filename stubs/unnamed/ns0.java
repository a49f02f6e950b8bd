// Stand-in name for Compose's Modifier under its shortened name; UiModifier implements it.
package unnamed;

public interface ns0 {
}
