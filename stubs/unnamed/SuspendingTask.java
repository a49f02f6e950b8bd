// The owner of SuspendingTaskContinuation: the suspend function that the frame re-enters when it
// resumes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingTask {
    Object execute(Object arg, Continuation continuation);
}
