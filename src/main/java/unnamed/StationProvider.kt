package unnamed

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaLibrarySession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import omnibeat.app.playback.PlaybackService

/**
 * The station library as the playback service's session serves it to browsers (Android Auto,
 * system controllers): pages of stations, search results and what playback resumes with.
 */
class StationProvider(private val service: PlaybackService) : MediaLibrarySession.Callback {
    val context: Context
        get() = service

    /** Tells browsers subscribed to the library's root that its stations changed. */
    val changes = LibraryChanges()

    /** Reads the catalog: the stations, their sort and the selected station's id. */
    suspend fun loadCatalog(): StationCatalog =
        suspendCoroutineUninterceptedOrReturn<Any?> { collect(it) } as StationCatalog

    /**
     * The compiled form of loadCatalog: each read of the repository may suspend, and ResumeState
     * keeps what was read so far until it calls this again with the next value.
     */
    @Suppress("UNCHECKED_CAST")
    fun collect(continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is ResumeState && continuation.stateBits and Int.MIN_VALUE != 0) {
            continuation.stateBits -= Int.MIN_VALUE
            continuation
        } else {
            ResumeState(this, continuation)
        }
        var result = frame.lastInput
        while (true) {
            when (frame.stateBits) {
                0 -> {
                    frame.stateBits = 1
                    result = firstOf(service.repository.decodedFlow0, frame)
                }
                1 -> {
                    ResultKt.throwOnFailure(result)
                    frame.results = result as List<*>
                    frame.stateBits = 2
                    result = firstOf(service.repository.decodedFlow1, frame)
                }
                2 -> {
                    ResultKt.throwOnFailure(result)
                    frame.first = result as SortSetting
                    frame.stateBits = 3
                    result = firstOf(service.repository.preferenceFlow27, frame)
                }
                else -> {
                    ResultKt.throwOnFailure(result)
                    return StationCatalog(frame.results as List<Station>, frame.first, result as String?)
                }
            }
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
        }
    }

    /**
     * The library items for a parent id or a search query: the root gives every station, anything
     * else the stations whose title holds it. Null when nothing matches, so an unknown parent or
     * query is an error.
     */
    fun parseStations(catalog: StationCatalog, query: String): List<MediaItem>? {
        val all = catalog.stations(StationCatalog.ALL) ?: return null
        val found = if (query == ROOT_ID) all else all.filter { it.title.contains(query, ignoreCase = true) }
        if (found.isEmpty() && query != ROOT_ID) {
            return null
        }
        return found.map { MediaItems.fromStation(context, it, catalog.settings, MediaItems.MEDIA_TYPE_RADIO_STATION) }
    }

    /** The selected station, or the first of the list when none is selected; null without stations. */
    fun currentStation(catalog: StationCatalog): Station? {
        val all = catalog.stations(StationCatalog.ALL) ?: return null
        return all.firstOrNull { it.id == catalog.currentId } ?: all.firstOrNull()
    }

    override fun onGetChildren(
        session: MediaSession, browser: ControllerInfo, parentId: String, page: Int, pageSize: Int, params: LibraryParams?
    ): ResolvableFuture = future { PagedLoader(this, parentId, page, pageSize, params ?: LibraryParams(null)).invoke() }

    override fun onGetSearchResult(
        session: MediaSession, browser: ControllerInfo, query: String, page: Int, pageSize: Int, params: LibraryParams?
    ): ResolvableFuture = future { PagedLoader(this, query, page, pageSize, params ?: LibraryParams(null)).invoke() }

    /** Resumes with the selected station, or with every station when none is selected. */
    override fun onPlaybackResumption(session: MediaSession, controller: ControllerInfo): ResolvableFuture =
        future { StationListLoader(this, session, controller, service.currentStationId == null).load() }

    private fun future(block: suspend () -> Any?): ResolvableFuture {
        val future = ResolvableFuture()
        service.scope.launch {
            try {
                future.set(block())
            } catch (e: CancellationException) {
                future.cancel(false)
                throw e
            } catch (e: Exception) {
                future.setException(e)
            }
        }
        return future
    }

    private fun firstOf(flow: Flow<Any?>, frame: ResumeState): Any? =
        suspend { flow.first() }.startCoroutineUninterceptedOrReturn(frame)

    inner class LibraryChanges {
        fun notifyChanged() {
            service.session.core.notifyChildrenChanged(ROOT_ID)
        }
    }

    companion object {
        const val ROOT_ID = "root"

        /** The page'th slice of pageSize items; past the end it is empty. */
        @JvmStatic
        fun <T> fetchPage(list: List<T>, page: Int, pageSize: Int): List<T> {
            val from = page.toLong() * pageSize
            if (from >= list.size) {
                return emptyList()
            }
            return list.subList(from.toInt(), minOf(from + pageSize, list.size.toLong()).toInt())
        }
    }
}

/** The station library at one moment: the stations, their sort and the selected station's id. */
class StationCatalog(private val all: List<Station>, val settings: SortSetting, val currentId: String?) {
    /** The stations of a section in its order; ALL is the station list, other keys are unknown. */
    fun stations(key: String): List<Station>? = if (key == ALL) settings.sort(all) else null

    companion object {
        const val ALL = "all"
    }
}
