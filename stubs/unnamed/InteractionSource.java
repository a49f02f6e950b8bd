// Stand-in for Compose foundation's InteractionSource; the ripple node only hands it on.
package unnamed;

public interface InteractionSource {
}
