// Stand-in for Compose foundation's FlingBehavior; the scroll nodes only hand it on.
package unnamed;

public interface FlingBehavior {
}
