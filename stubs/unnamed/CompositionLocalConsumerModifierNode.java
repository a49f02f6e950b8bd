// Stand-in for Compose UI's CompositionLocalConsumerModifierNode marker: a node that reads
// composition locals.
package unnamed;

public interface CompositionLocalConsumerModifierNode {
}
