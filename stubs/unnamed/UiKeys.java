// Stand-in for Compose's Alignment companion and ComposeUiNode's setters, for the members
// DrawerScreen reads, and for kotlinx.coroutines' Job key that CacheLoader reads.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class UiKeys {
    public static final HorizontalAlignment startAlignment = HorizontalAlignment.START;
    public static final NodeSetter measurePolicySetter = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter localsSetter = NodeSetter.LOCALS;
    public static final NodeSetter hashSetter = NodeSetter.KEY_HASH;
    public static final NodeSetter modifierSetter = NodeSetter.MODIFIER;
    public static final CoroutineContext.Key<Job> jobKey = Job.Key;

    private UiKeys() {
    }
}
