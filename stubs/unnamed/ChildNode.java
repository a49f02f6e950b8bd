// Stand-in for Compose UI's DelegatableNode under a readable name: a node another node can delegate to.
package unnamed;

public interface ChildNode {
}
