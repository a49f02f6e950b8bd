// The owner of a coroutine frame in the first commit: the suspend function that the frame re-enters
// when it resumes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendTarget {
    Object execute(Object arg, Continuation continuation);
}
