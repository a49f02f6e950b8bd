// Stand-in for Compose foundation's MutableInteractionSource: a takes an interaction. A ripple node
// is one too: it takes the interactions it shows.
package unnamed;

public interface MutableInteractionSource {
    void a(Object interaction);
}
