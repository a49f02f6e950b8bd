// Stand-in for Compose foundation's fling behavior under its shrunk name; the scroll nodes only
// hand it on.
package unnamed;

public interface jp {
}
