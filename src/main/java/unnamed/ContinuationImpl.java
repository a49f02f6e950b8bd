/*
 * Holds an ordered list of work requests together with their ids as strings. enqueue hands this
 * continuation, plus a new future, to the work manager's processor and keeps that future. If the
 * continuation is marked as enqueued, it logs the ids instead and returns whatever future was
 * stored before.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ContinuationImpl {
    public static final String TAG = Logger.tagFor("WorkContinuationImpl");
    public final ArrayList allIds;
    public final ArrayList ids;
    public ResolvableFuture future;
    public boolean enqueued;
    public final WorkManagerImpl workManagerImpl;
    public final String name;
    public final int policy;
    public final List work;

    public ContinuationImpl(WorkManagerImpl workManagerImpl, String str,
                            int i, List list) {
        this.workManagerImpl = workManagerImpl;
        this.name = str;
        this.policy = i;
        this.work = list;
        // Both ids and allIds begin with the same strings, in the same order as the work list.
        this.ids = new ArrayList(list.size());
        this.allIds = new ArrayList();
        for (int i2 = 0; i2 < list.size(); i2++) {
            String strG = ((WorkRequestItem) list.get(i2)).id.toString();
            ids.add(strG);
            allIds.add(strG);
        }
    }

    public static HashSet collectIds(ContinuationImpl workContinuationImpl) {
        HashSet hashSet = new HashSet();
        return hashSet;
    }

    public final ResolvableFuture enqueue() {
        if (!enqueued) {
            ResolvableFuture settableFuture = new ResolvableFuture();
            EnqueueRunnable enqueueRunnable = new EnqueueRunnable();
            enqueueRunnable.continuation = this;
            enqueueRunnable.result = settableFuture;
            VarHandle.storeStoreFence();
            // The runnable completes the future passed to it. The same future is kept so that
            // callers can wait on it.
            workManagerImpl.processor.execute(enqueueRunnable);
            this.future = settableFuture;
        } else {
            // On this path no new future is made, and the returned value is the stored one, which
            // may be null.
            Logger.get()
                    .error(TAG,
                            Strings.format(
                                    "Already enqueued work ids (", TextUtils.join(", ", ids), ")"),
                            new Throwable[0]);
        }
        return future;
    }
}
