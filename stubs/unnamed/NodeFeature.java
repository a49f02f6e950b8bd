// Stand-in for the node kind interface TagHolder implements; it declares no members.
package unnamed;

public interface NodeFeature {
}
