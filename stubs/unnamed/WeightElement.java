// Stand-in for Compose's LayoutWeightElement: a share of the height left in a column.
package unnamed;

import java.util.Collections;

public final class WeightElement extends UiModifier {
    public WeightElement(float weight, boolean fill) {
        super(Collections.singletonList(new UiModifier.Weight(weight, fill)));
    }
}
