/*
 * Checks two pieces of background work: a ContinuationImpl that runs its requests through
 * WorkManagerImpl in order and refuses a second enqueue, and the value semantics of
 * ForegroundInfo. The continuation test first waits on the future the enqueue returns. It then
 * waits on an empty task on the manager's processor, so any work that a repeated enqueue had
 * wrongly added would have run before the order is checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    @Test
    public void continuationEnqueuesItsRequestsOnceInOrder() throws Exception {
        WorkManagerImpl manager = new WorkManagerImpl();
        List<String> ran = new CopyOnWriteArrayList<>();
        WorkRequestItem first = new WorkRequestItem(() -> ran.add("first"));
        WorkRequestItem second = new WorkRequestItem(() -> ran.add("second"));
        ContinuationImpl continuation =
                new ContinuationImpl(manager, "sync", 0, Arrays.asList(first, second));

        ResolvableFuture result = continuation.enqueue();
        result.get(5, TimeUnit.SECONDS);
        // Checking the flag only after waiting on the future means the enqueue has finished.
        assertTrue(continuation.enqueued);

        // Once enqueued, a second call returns the same result and adds no work.
        assertSame(result, continuation.enqueue());
        // Awaiting an empty task on the processor gives queued work the chance to finish before
        // ran is compared: it holds each request once, first before second.
        manager.processor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("first", "second"), ran);
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag(ContinuationImpl.TAG).get(0);
        // The repeated enqueue is logged under ContinuationImpl.TAG with both request ids in
        // order, and the requests do not run again.
        assertEquals("Already enqueued work ids (" + first.id + ", " + second.id + ")", logged.msg);
    }

    @Test
    public void foregroundInfoCarriesIdNotificationAndServiceType() {
        Notification notification = new Notification();
        ForegroundInfo info = foregroundInfo(7, notification, 2);
        // Equality and hashCode cover the id, the notification and the service type. The next
        // three lines change one field each, and each change breaks equality.
        assertEquals(info, foregroundInfo(7, notification, 2));
        assertEquals(info.hashCode(), foregroundInfo(7, notification, 2).hashCode());
        assertNotEquals(info, foregroundInfo(8, notification, 2));
        assertNotEquals(info, foregroundInfo(7, notification, 1));
        assertNotEquals(info, foregroundInfo(7, new Notification(), 2));
        assertEquals("ForegroundInfo{mNotificationId=7, mForegroundServiceType=2, mNotification="
                + notification + "}", info.toString());
    }

    private static ForegroundInfo foregroundInfo(int id, Notification notification, int type) {
        ForegroundInfo info = new ForegroundInfo();
        info.mNotificationId = id;
        info.mNotification = notification;
        info.mForegroundServiceType = type;
        return info;
    }
}
