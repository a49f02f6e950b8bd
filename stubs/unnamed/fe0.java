// Stand-in for Compose UI's DelegatableNode under its shrunk name: a node another node can delegate to.
package unnamed;

public interface fe0 {
}
