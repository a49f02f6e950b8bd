// Stand-in for the value the last variant of TaggedDispatchContinuation stores in its state; only held.
package unnamed;

public interface StoredItem {
}
