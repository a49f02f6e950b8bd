// Stand-in for a Compose foundation suspend call that takes a Long value and the caller's
// continuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendLongCall {
    Object call(long value, Continuation<?> continuation);
}
