// Stand-in for the scatter map a lazy list's item content factory caches its entries in.
package unnamed;

import java.util.HashMap;

public final class KeyedMap extends HashMap<Object, Object> {
}
