// Stand-in for a shrunk linked entry: k is the next entry, l the value held.
package unnamed;

public final class bq3 {
    public Object k;
    public Object l;

    public bq3(Object next, Object value, byte kind) {
        this.k = next;
        this.l = value;
    }
}
