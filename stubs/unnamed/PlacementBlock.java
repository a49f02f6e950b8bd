// Stand-in for Compose UI's graphics layer of a placement, which PackedPositionNode ignores.
package unnamed;

public interface PlacementBlock {
}
