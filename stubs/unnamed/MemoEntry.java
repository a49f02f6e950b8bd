// Stand-in for a cached item of a lazy list's content factory: its key, content type and last
// index, and the content function made for it once.
package unnamed;

public final class MemoEntry {
    public KeyedMemoCache owner;
    public Object key;
    public Object value;
    public int hash;
    private EntryFunction function;

    public EntryFunction asFunction() {
        if (function == null) {
            function = new EntryFunction(this);
        }
        return function;
    }
}
