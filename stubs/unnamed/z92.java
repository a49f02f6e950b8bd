// Stand-in for a Compose foundation suspend call under its shortened name, taking a Long value and
// the caller's continuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface z92 {
    Object b(long value, Continuation<?> continuation);
}
