// Stand-in for Compose foundation's NestedScrollScope: scrollBy dispatches a delta and returns the
// part consumed.
package unnamed;

public interface NestedScrollScope {
    float scrollBy(float delta);
}
