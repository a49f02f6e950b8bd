// Stand-in for the device manager that the watchdog waits on: a plain holder of the state its
// worker shares with a waiter. The worker resumes the continuation parked in pending when done.
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public class VoiceDeviceManager {
    public final Object lock = new Object();
    // 20 while a waiter is parked.
    public int state;
    public CancellableContinuation pending;

    // Readies the manager for a new waiter: it is idle until the waiter parks.
    public void prepare() {
        synchronized (lock) {
            state = 0;
        }
    }
}
