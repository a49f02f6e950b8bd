// Stand-in holder of the coroutine-context keys the first commit looks up.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class ContextKeys {
    private ContextKeys() {}

    public static final CoroutineContext.Key<Job> JOB = Job.Key;
}
