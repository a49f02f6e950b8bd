// Stand-in for kotlinx.coroutines' job implementation as the first commit extends it: accept
// decides whether a child's failure cancels this job (the real childCancelled).
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public class SupervisedJob extends JobImpl {
    public SupervisedJob(Job parent) {
        super(parent);
    }

    public boolean accept(Throwable exception) {
        return super.childCancelled(exception);
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return accept(cause);
    }
}
