// Stand-in for Compose foundation's NestedScrollScope under its shrunk name: scrollBy dispatches a
// delta and returns the part consumed.
package unnamed;

public interface v63 {
    float scrollBy(float delta);
}
