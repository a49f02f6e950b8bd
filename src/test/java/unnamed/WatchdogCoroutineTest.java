/*
 * Runs a WatchdogCoroutine against a VoiceDeviceManager and checks both ways its wait can end: a
 * worker thread resuming the parked continuation, or the five-second limit running out. The worker
 * reaches the waiter through the manager's lock and pending fields, where the coroutine parks it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: a timed-out wait makes kotlinx.coroutines look up android.os.Build, which only
// initialises inside the sandbox.
@RunWith(RobolectricTestRunner.class)
public class WatchdogCoroutineTest {
    private final VoiceDeviceManager manager = new VoiceDeviceManager();

    @Test
    public void waitsForItsWorker() throws Exception {
        int[] stateSeen = new int[1];
        // The worker resumes the waiter once it has parked.
        Thread worker = new Thread(() -> {
            CancellableContinuation waiter = null;
            // The worker polls for up to three seconds, taking and clearing pending under the
            // manager's lock so it never reads the field halfway through a change.
            long deadline = System.nanoTime() + 3_000_000_000L;
            while (waiter == null && System.nanoTime() < deadline) {
                synchronized (manager.lock) {
                    waiter = manager.pending;
                    manager.pending = null;
                    stateSeen[0] = manager.state;
                }
                Thread.yield();
            }
            if (waiter != null) {
                waiter.resumeWith(Unit.INSTANCE);
            }
        });
        worker.start();
        long start = System.nanoTime();
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new WatchdogCoroutine(manager, null, (byte) 1));
        assertEquals(Unit.INSTANCE, result);
        // The manager's state is expected to be 20 while the coroutine is parked.
        assertEquals(20, stateSeen[0]);
        // Resuming well before the five-second limit shows the wake-up came from the worker and
        // not from the timeout.
        assertTrue(System.nanoTime() - start < 4_000_000_000L);
        worker.join();
    }

    @Test
    public void givesUpAfterFiveSeconds() throws Exception {
        long start = System.nanoTime();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new WatchdogCoroutine(manager, null, (byte) 1));
        long waitedMillis = (System.nanoTime() - start) / 1_000_000;
        // The upper bound leaves two seconds of slack for the timeout firing late on a busy
        // machine.
        assertTrue(waitedMillis >= 5000 && waitedMillis < 7000);
        // The cancelled waiter took itself out of the manager.
        assertNull(manager.pending);
    }
}
