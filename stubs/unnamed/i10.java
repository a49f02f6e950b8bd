// Stand-in for Compose UI's CompositionLocalConsumerModifierNode marker under its shrunk name.
package unnamed;

public interface i10 {
}
