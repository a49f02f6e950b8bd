/*
 * A SupervisedJob whose accept returns false for every exception.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class NonRecoverableFailure extends SupervisedJob {
    public NonRecoverableFailure(Job scopeName) {
        super(scopeName);
    }

    @Override // unnamed.SupervisedJob
    public final boolean accept(Throwable exception) {
        return false;
    }
}
