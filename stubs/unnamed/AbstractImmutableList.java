// Stand-in for Kotlin's read-only list base: a list that rejects changes.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractImmutableList extends AbstractList {
    public AbstractImmutableList(int modCount) {
        this.modCount = modCount;
    }
}
