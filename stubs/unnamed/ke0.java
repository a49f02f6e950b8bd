// Stand-in for Compose foundation's InteractionSource under its shrunk name; the ripple node only
// hands it on.
package unnamed;

public interface ke0 {
}
