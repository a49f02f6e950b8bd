// Stand-in for a linked entry: k is the next entry, l the value held.
package unnamed;

public final class LinkedEntry {
    public Object k;
    public Object l;

    public LinkedEntry(Object next, Object value, byte kind) {
        this.k = next;
        this.l = value;
    }
}
