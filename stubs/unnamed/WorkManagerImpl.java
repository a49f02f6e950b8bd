// Stand-in for WorkManager's WorkManagerImpl: no database, constraints or scheduler. Enqueued work
// runs at once on one background thread, in the order it was enqueued, after the enqueue tasks
// scheduled before it.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkManagerImpl {
    public final ExecutorService processor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });

    public void enqueue(WorkRequestItem request) {
        processor.execute(request.work);
    }
}
