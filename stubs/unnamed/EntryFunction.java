// Stand-in for the composable content of a lazy list item, made once per cached entry.
package unnamed;

public final class EntryFunction {
    public final MemoEntry entry;

    public EntryFunction(MemoEntry entry) {
        this.entry = entry;
    }
}
