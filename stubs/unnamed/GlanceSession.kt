// Stand-in for Glance's session manager and sessions: the lock that serializes session work
// (SafeRunner with ConfigHolder's mutex and scope), the map of running sessions, and the work that
// composes a widget's content and hands its RemoteViews to AppWidgetManager. Work that Glance runs
// in a WorkManager worker runs here at once on a background dispatcher.
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace
import androidx.datastore.dataStoreFile
import androidx.glance.session.SessionWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Glance's SessionManager. */
interface SessionManager

/** The session manager's factory of a session worker's input data. */
interface InputDataFactory {
    fun create(key: String): Map<String, Any?>
}

/** SessionManagerScope: what work under the session lock runs on. */
interface SessionManagerScope

/** kotlinx.coroutines' Mutex as the session manager holds it: lock (which may suspend) and unlock. */
interface SessionLock {
    fun lock(continuation: Continuation<Any?>): Any?

    fun unlock(owner: Any?)
}

/** The session lock. */
class MutexImpl : SessionLock {
    private val mutex = Mutex()

    @Suppress("UNCHECKED_CAST")
    override fun lock(continuation: Continuation<Any?>): Any? =
        (suspend { mutex.lock(null) }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)

    override fun unlock(owner: Any?) = mutex.unlock(owner)
}

/** The session manager's input-data factory (its variant 28): the worker learns its session's key. */
class DefaultInputDataFactory(variant: Byte) : InputDataFactory {
    override fun create(key: String): Map<String, Any?> = mapOf(SessionWorker.KEY to key)
}

/**
 * Glance's Session: one widget's content, composed and handed to AppWidgetManager by run. Its block
 * is what GlanceAppWidget's update passes on: the widget's provideGlance, called with (widget,
 * context, id).
 */
class SessionData(
    @JvmField val key: String,
    @JvmField val context: Context,
    @JvmField val glanceId: AppWidgetId,
    @JvmField val widget: WidgetRenderer,
    @JvmField val options: Bundle,
    @JvmField val block: Function4<Any?, Any?, Any?, Any?, Any?>
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val content = (block as suspend (Any?, Any?, Any?) -> Any?)(widget, context, glanceId)
        val manager = AppWidgetManager.getInstance(context)
        val composer = UiComposer(context)
        GlanceLocals.provide(composer, GlanceLocals.LocalSize, DpSize(GlanceSessions.sizeOf(context, manager, glanceId.appWidgetId, options)))
        composer.compose { (content as Function2<Any?, Any?, Any?>).invoke(it, 0) }
        val translation = RemoteViewsTranslator(context)
        val views = translation.translate(composer.rootNode)
        GlanceSessions.saveLayout(context, glanceId, translation.layouts)
        // Posted to the main thread in the order the sessions run, without waiting on it: a session
        // that waited would hold the others back forever if its post were dropped (as Robolectric
        // drops a finished test's posts).
        Handler(Looper.getMainLooper()).post { manager.updateAppWidget(glanceId.appWidgetId, views) }
        if (Tracing.enabled.get()) {
            Trace.endAsyncSection("GlanceAppWidget::update", 0)
        }
    }
}

typealias SessionEntry = SessionData

typealias LockedSessions = SafeRunner

/** Runs block on the session manager's scope while holding its lock (SessionManager.runWithLock). */
suspend fun SafeRunner.Companion.runLocked(runner: SafeRunner, block: Function2<Any?, Any?, Any?>): Any? =
    suspendCoroutineUninterceptedOrReturn { SafeRunner.runLocked(runner, block, LockCaller(it)) }

/**
 * A suspend lambda on SuspendLambdaBase whose body is an ordinary suspend block: invokeSuspendRaw
 * starts the body with this frame as its completion, and the resume hands back its result.
 */
abstract class BodyLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambdaBase(arity, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var receiver: Any? = null
    private var started = false

    abstract suspend fun body(receiver: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as Continuation<Any?>, p1) as BodyLambda).invokeSuspendRaw(Unit)

    override fun invokeSuspendRaw(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        if (started) {
            return result
        }
        started = true
        return (suspend { body(receiver) }).startCoroutineUninterceptedOrReturn(this)
    }
}

/** GlanceAppWidget.update's work under the lock: records the session and starts its worker. */
class StartSessionTask(
    private val appContext: Context,
    private val glanceId: AppWidgetId,
    private val widget: WidgetRenderer,
    private val options: Bundle,
    private val block: Function4<Any?, Any?, Any?, Any?, Any?>,
    completion: Continuation<Any?>?
) : BodyLambda(2, completion) {
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        StartSessionTask(appContext, glanceId, widget, options, block, completion).also { it.receiver = value }

    override suspend fun body(receiver: Any?): Any? {
        val registry = receiver as SessionRegistry
        val key = GlanceSessions.sessionKey(glanceId)
        registry.sessions[key] = SessionData(key, appContext, glanceId, widget, options, block)
        val runner = registry.runner
        GlanceSessions.enqueue(SessionWorker(runner.state!!.create(key), runner))
        return Unit
    }
}

/** closeSession under the lock: variant 16 closes the session of a widget id. */
class CloseSessionTask(private val glanceId: AppWidgetId, completion: Continuation<Any?>?, private val variant: Byte) : BodyLambda(2, completion) {
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = CloseSessionTask(glanceId, completion, variant).also { it.receiver = value }

    override suspend fun body(receiver: Any?): Any? =
        (receiver as SessionRegistry).sessions.remove(GlanceSessions.sessionKey(glanceId))
}

/** closeSession under the lock for a worker that has run its session (variant 1): only that session goes. */
class SessionTask(private val entry: SessionEntry, completion: Continuation<Any?>?, private val variant: Int) : BodyLambda(2, completion) {
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = SessionTask(entry, completion, variant).also { it.receiver = value }

    override suspend fun body(receiver: Any?): Any? = (receiver as SessionRegistry).sessions.remove(entry.key, entry)
}

/** getSession under the lock: the session a worker was started for. */
class SessionLookup(private val worker: SessionWorker, completion: Continuation<Any?>?) : BodyLambda(2, completion) {
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = SessionLookup(worker, completion).also { it.receiver = value }

    override suspend fun body(receiver: Any?): Any? = (receiver as SessionRegistry).sessions[worker.u]
}

/** updateAll's work: updates every placed widget of the app's widget receiver. */
class RefreshTask(private val appContext: Context, private val widget: WidgetRenderer, completion: Continuation<Any?>?) :
    BodyLambda(2, completion) {
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = RefreshTask(appContext, widget, completion).also { it.receiver = value }

    override suspend fun body(receiver: Any?): Any? {
        val name = android.content.ComponentName(appContext, omnibeat.app.widget.PlaybackWidgetReceiver::class.java)
        for (id in AppWidgetManager.getInstance(appContext).getAppWidgetIds(name)) {
            widget.update(appContext, AppWidgetId(id), null, ProvideGlanceLambda(4, null, 0.toByte()))
        }
        return Unit
    }
}

/** GlanceAppWidget.update(context, id, options, provide): the update runs under the session lock. */
suspend fun WidgetRenderer.update(context: Context, glanceId: AppWidgetId, options: Bundle?, block: ProvideGlanceLambda): Any? =
    applyUpdate(context, glanceId, options ?: Bundle.EMPTY, block)

/** The widget's provideGlance as update passes it on (arity 4: widget, context, id, continuation). */
class ProvideGlanceLambda(private val parameters: Int, completion: Continuation<Any?>?, private val variant: Byte) : BodyLambda(parameters, completion), Function4<Any?, Any?, Any?, Any?, Any?> {
    private var arguments: Array<Any?> = emptyArray()

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = ProvideGlanceLambda(parameters, completion, variant).also { it.receiver = value }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val call = ProvideGlanceLambda(parameters, p4 as Continuation<Any?>, variant)
        call.arguments = arrayOf(p1, p2, p3)
        return call.invokeSuspendRaw(Unit)
    }

    override suspend fun body(receiver: Any?): Any? =
        (arguments[0] as WidgetRenderer).provideGlance(arguments[1] as Context, arguments[2] as AppWidgetId)
}

object GlanceSessions {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Sessions run one at a time in the order they come, so the last update shows the latest state, as in Glance. */
    private val running = Mutex()

    fun sessionKey(glanceId: AppWidgetId): String = "appWidget-" + glanceId.appWidgetId

    fun enqueue(worker: SessionWorker) {
        scope.launch { runWorker(worker) }
    }

    /** A session worker's work: its session, taken under the lock, runs and is closed under the lock. */
    suspend fun runWorker(worker: SessionWorker) {
        val sessions = worker.r as SafeRunner
        val session = SafeRunner.runLocked(sessions, SessionLookup(worker, null)) as SessionData? ?: return
        try {
            running.withLock { session.run() }
        } finally {
            withContext(NonCancellable) {
                CoroutineTask.runSession(worker, session)(this)
            }
        }
    }

    /** Runs block in the background. */
    fun start(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(block = block)
    }

    /** Starts a compiled suspend lambda over a CoroutineScope in the background. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(task: Any) {
        scope.launch { (task as suspend CoroutineScope.() -> Any?)(this) }
    }

    /** A fake id stands for a widget that is not placed (a preview): it has no stored state. */
    @JvmStatic
    fun isFakeId(glanceId: AppWidgetId): Boolean = glanceId.appWidgetId <= AppWidgetManager.INVALID_APPWIDGET_ID

    /** The widget's size in dp: the size in its options, or the provider's minimum size. */
    fun sizeOf(context: Context, manager: AppWidgetManager, appWidgetId: Int, options: Bundle): Long {
        val stored = manager.getAppWidgetOptions(appWidgetId)
        var width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, stored.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH))
        var height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, stored.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT))
        val info = manager.getAppWidgetInfo(appWidgetId)
        val density = context.resources.displayMetrics.density
        if (width == 0 && info != null) {
            width = (info.minWidth / density).toInt()
        }
        if (height == 0 && info != null) {
            height = (info.minHeight / density).toInt()
        }
        return DpSize.pack(width.toFloat(), height.toFloat())
    }

    /** The name of the DataStore that keeps an app widget's layout configuration. */
    fun layoutDatastoreKey(appWidgetId: Int): String = "appWidgetLayout-" + appWidgetId

    /** Keeps which layouts the widget's views were built from, in its layout file. */
    fun saveLayout(context: Context, glanceId: AppWidgetId, layouts: List<String>) {
        val file = context.dataStoreFile(GlanceSessions.layoutDatastoreKey(glanceId.appWidgetId))
        file.parentFile?.mkdirs()
        file.writeText(layouts.withIndex().joinToString("\n") { (index, name) -> "$name=$index" })
    }
}
