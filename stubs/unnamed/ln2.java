// Stand-in name for Compose's CompositionLocalMap under its shortened name; LocalMap implements it.
package unnamed;

public interface ln2 {
}
