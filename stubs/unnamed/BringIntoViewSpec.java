// Stand-in for Compose foundation's BringIntoViewSpec; the scroll nodes only hand it on.
package unnamed;

public interface BringIntoViewSpec {
}
