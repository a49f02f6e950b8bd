// Stand-ins for the Compose ui/foundation nodes, DataStore and overscroll names that
// MultiActionFunction's small callbacks take: each is the type a case casts to, with the members it
// calls; the nodes' own behaviour belongs to the engine that would supply them.
package unnamed

import android.content.Context

interface NodeKey

interface NodeSource {
    fun getHandler(): ObjectFunction?

    fun getPending(): Any?
}

fun interface EntryRegistry {
    fun lookup(key: NodeKey): Any?
}

fun interface RegistryEntry {
    fun close()
}

fun interface Controller {
    fun onKeyReleased(key: NodeKey)
}

abstract class MediaLibrarySessionImpl(@JvmField val registry: EntryRegistry?, @JvmField val controller: Controller?) {
    @JvmField var disposed = false
    @JvmField var pendingValue: Any? = null
    @JvmField var pendingKey: Any? = null
    @JvmField var handler: ObjectFunction? = null

    abstract fun invalidate()

    abstract fun scheduleUpdate(node: AttachedNode, constraints: Long, offset: Long)

    abstract fun release(entry: RegistryEntry)
}

abstract class AttachedNode(@JvmField val host: MediaLibrarySessionImpl, @JvmField val source: NodeSource, @JvmField val layoutKey: NodeKey?) {
    abstract fun isAttached(): Boolean
}

abstract class InvalidationNode(@JvmField val owner: MediaLibrarySessionImpl) {
    abstract fun isAttached(): Boolean
}

class DisposableHolder(@JvmField var handle: Disposable?)

abstract class ScheduledTask(submissionTime: Long, blocking: Boolean) : Task(submissionTime, blocking) {
    abstract fun cancel()
}

/** A text selection's controller; moveBackward/moveForward take their arguments' defaults. */
abstract class SelectionController {
    abstract fun isActive(): Boolean

    /** Throws the failure. */
    abstract fun rethrow(failure: Throwable)

    abstract fun moveBackward()

    abstract fun moveForward()

    abstract fun reset()

    abstract fun collapse(animate: Boolean)

    abstract fun expand(animate: Boolean)

    companion object {
        @JvmStatic
        fun moveBackward(controller: SelectionController, unused: Boolean, mask: Int) = controller.moveBackward()

        @JvmStatic
        fun moveForward(controller: SelectionController, unused: Boolean, mask: Int) = controller.moveForward()
    }
}

abstract class InputSession(@JvmField val controller: SelectionController) {
    @JvmField var pendingTask: Task? = null

    abstract fun isAttached(): Boolean

    abstract fun updateState(force: Boolean)
}

interface EventInfo

interface ProgressUpdate

/** A semantics receiver: setFlags sets its int property. */
fun interface PropertyReceiver {
    fun setFlags(flags: Int)
}

object PropertyReceivers {
    @JvmStatic
    fun setFlags(receiver: PropertyReceiver, flags: Int) = receiver.setFlags(flags)
}

class HalfOpenRange(@JvmField val start: Int, @JvmField val end: Int)

object StringConcat {
    @JvmStatic
    fun concat(a: String, b: Any?, c: String, d: Any?, e: String): String = a + b + c + d + e
}

object ByteArrays {
    /**
     * The transform is ignored here, so the bytes always print as signed decimals, while Kotlin's
     * joinToString applies a given transform to each byte.
     */
    @JvmStatic
    fun joinToString(bytes: ByteArray, separator: String, transform: Any?, mask: Int): String = bytes.joinToString(separator)
}

/** DataStore's Preferences.Key. */
class PreferenceKey(@JvmField val name: String)

/** CompositionLocalAccessorScope. */
fun interface LocalScope {
    fun currentValue(key: LocalKey): Any?
}

class LocalKey

object Locals {
    @JvmStatic
    fun read(scope: LocalScope, key: LocalKey): Any? = scope.currentValue(key)
}

object AndroidLocals {
    @JvmField val CONTEXT = LocalKey()
}

object DensityLocals {
    @JvmField val DENSITY = LocalKey()
}

object OverscrollConfigLocals {
    @JvmField val CONFIG = LocalKey()
}

interface ScreenDensity

interface PaddingSpec

class OverscrollConfig(@JvmField val glowColor: Long, @JvmField val padding: PaddingSpec)

class OverscrollFactory {
    @JvmField var context: Context? = null
    @JvmField var density: ScreenDensity? = null
    @JvmField var glowColor = 0L
    @JvmField var padding: PaddingSpec? = null
}

object OverscrollEffects {
    @JvmField var initToken = 0
}

/** Kotlin's string functions as the backup parser calls them. */
object StringOps {
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun removePrefix(text: String, prefix: String): String = text.removePrefix(prefix)

    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()
}
