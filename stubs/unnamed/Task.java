// Stand-in for kotlinx.coroutines' scheduler task: a runnable with its submission time, its
// blocking flag and the state a dispatched task resumes with.
package unnamed;

public abstract class Task implements Runnable {
    public long submissionTime;
    public boolean blocking;
    public volatile Object state;

    public Task(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
