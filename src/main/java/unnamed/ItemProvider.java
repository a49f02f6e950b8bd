/*
 * Returns an item list for an Integer key and reports isEnabled.
 */
package unnamed;

import java.util.List;

public interface ItemProvider {
    List getItems(Integer key);

    boolean isEnabled();
}
