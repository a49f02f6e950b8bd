// Stand-in for the item-provider reference a lazy list's semantics node keeps; only held.
package unnamed;

public interface StateRef {
}
