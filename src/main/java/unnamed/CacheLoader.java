/*
 * Starts a one-off task that runs a captured action with the given Context and launchSettings
 * string. Each call builds its own scope from the shared base context plus a new job source. It
 * wraps the capture in a FlowTask and starts it at once with a no-op completion, returning what
 * start() returns.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

import unnamed.launch.FlowTask;

public final class CacheLoader {

    public static final CacheLoader INSTANCE = new CacheLoader();

    public final Object launchCollection(Context context, String launchSettings) {
        FlowOrigin origin = FlowOrigin.INSTANCE;
        CaptureLambda lambda = new CaptureLambda((byte) 23);
        lambda.secondCapture = context;
        lambda.firstCapture = launchSettings;
        // Orders the two capture writes before the lambda is handed to FlowTask.
        VarHandle.storeStoreFence();
        TaskDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        TaskScope scope = SharedConstants.scopeOf(SharedFactories.combine(CoroutineContexts.base, JobSource.create()));
        FlowTask flowTask = new FlowTask(origin, lambda);
        TaskContext scopeContext;
        // Adds a fresh job only when the scope's context has none yet
        ScopedTask task = new ScopedTask(flowTask,
                (scopeContext = scope.context).get(UiKeys.jobKey) == null ? scopeContext.plus(JobFactory.newJob()) : scopeContext);
        NoOp noOp = NoOp.INSTANCE;
        task.completion = Linker.link(noOp, noOp);
        return task.start();
    }
}
