// The owner of SuspendingContinuation under its shrunk name: the suspend function that the frame
// re-enters when it resumes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface d61 {
    Object O0(Continuation continuation);
}
