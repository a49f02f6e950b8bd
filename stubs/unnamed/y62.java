// Stand-in for Compose foundation's MutableInteractionSource under its shrunk name: a takes an
// interaction. A ripple node is one too: it takes the interactions it shows.
package unnamed;

public interface y62 {
    void a(Object interaction);
}
