package unnamed

import androidx.compose.runtime.MutableState
import java.time.format.DateTimeFormatter

/**
 * The main screen's pieces that StateTask's app cases use: a track-history entry's text, the
 * search form's submit, and the paged list's window, items and page.
 */

/** Variant 7: a track-history entry as the exported text shows it. */
class Formatter(@Suppress("UNUSED_PARAMETER") variant: Byte) : (Any?) -> CharSequence {
    override fun invoke(entry: Any?): CharSequence = entry.toString()
}

object Formatters {
    @JvmField
    val DATE: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
}

object SearchForm {
    /** Submits the search: the query is trimmed, the last error is cleared, then onSubmit runs. */
    @JvmStatic
    fun submit(onSubmit: () -> Any?, query: MutableState<Any?>, error: MutableState<Any?>) {
        query.value = (query.value as String).trim()
        error.value = null
        onSubmit.invoke()
    }
}

/** A row of the paged list: its id, its content, and the group it continues (null for none). */
data class Item(@JvmField val id: Int, @JvmField val content: Any?, @JvmField val groupId: Int?)

/** A station the list can be moved to. */
interface Station2

/** The window of the list a load asks for, from origin. */
abstract class Request(@JvmField var origin: Int) {
    /** Moves the window by delta rows. */
    abstract fun shift(delta: Int)

    /** The offset of station in the list. */
    abstract fun offsetOf(station: Station2): Int

    /** The rows of the window, from start. */
    abstract fun itemsFrom(start: Int): List<Item>
}

/** Loaded rows, and whether more can be fetched after them. */
data class Page(@JvmField val items: List<*>, @JvmField val canFetchMore: Boolean)
