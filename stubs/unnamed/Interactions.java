// Stand-in for Compose's MutableInteractionSource: the press and focus interactions of a
// clickable. Plain views track their own, so it only keeps the interactions emitted to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Interactions {
    public final List<Object> interactions = new ArrayList<>();
}
