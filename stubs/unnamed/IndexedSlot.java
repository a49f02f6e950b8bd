// Stand-in for a numbered slot that the copied coroutine internals extend.
package unnamed;

public class IndexedSlot {
    public final int index;

    public IndexedSlot(int index) {
        this.index = index;
    }
}
