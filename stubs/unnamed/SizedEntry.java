// Stand-in for the memory cache's value: how much of the cache it takes.
package unnamed;

public class SizedEntry {
    public final int size;

    public SizedEntry(int size) {
        this.size = size;
    }
}
