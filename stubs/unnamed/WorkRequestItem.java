// Stand-in for WorkManager's WorkRequest: an id and the work it runs.
package unnamed;

import java.util.UUID;

public class WorkRequestItem {
    public final UUID id = UUID.randomUUID();
    public final Runnable work;

    public WorkRequestItem(Runnable work) {
        this.work = work;
    }
}
