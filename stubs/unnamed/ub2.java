// Stand-in for Compose UI's ObserverModifierNode under its shrunk name: M runs when what the node
// read inside kn1.O has changed.
package unnamed;

public interface ub2 {
    void M();
}
