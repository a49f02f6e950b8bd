// Stand-in for a lazy list's item provider as the content factory reads it: the index of a key and
// the content type at an index.
package unnamed;

public interface IndexedKeys {
    int indexOf(Object key);

    Object valueAt(int index);
}
