// Stand-in for Compose foundation's bring-into-view spec under its shrunk name; the scroll nodes
// only hand it on.
package unnamed;

public interface mt0 {
}
