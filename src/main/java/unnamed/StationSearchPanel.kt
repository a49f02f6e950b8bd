package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import omnibeat.app.MainActivity
import omnibeat.app.R

/**
 * The Stations page's search of the station API: the search field's text is the name, with a tag
 * field beside it. Search submits them through StateTask 0x0f and runs StationLoader kind 5 on the
 * scope; while results are shown they replace the library list, a click on one adds it to the
 * library, and Load more (SearchLoadMoreAction) appends the next page while the last was full.
 */
class StationSearchPanel(
    private val scope: CoroutineScope,
    private val store: PlaybackStore,
    private val context: Context,
    private val name: MutableState<Any?>
) {
    @JvmField val tags = SnapshotValue("")
    /** The submitted search, whose next pages Load more asks for. */
    @JvmField val query = SnapshotValue(StationQuery())
    /** The stations found, or null while the library is shown. */
    @JvmField val results = SnapshotValue(null)
    @JvmField val more = SnapshotValue(false)
    @JvmField val error = SnapshotValue(null)
    @JvmField val loading = SnapshotValue(false)
    private val source = TrackSource()

    /** Search's click: StateTask 0x0f trims the name and clears the last error, then the search runs. */
    fun submit() {
        StateTask({ search(name.value as String) }, name, error, 0x0f).invoke()
    }

    @Suppress("UNCHECKED_CAST")
    private fun search(name: String) {
        val submitted = StationQuery(name = name, tags = tags.value as String)
        query.value = submitted
        loading.value = true
        scope.launch {
            try {
                val page = withContext(Dispatchers.IO, StationLoader(source, submitted, null, 5) as suspend CoroutineScope.() -> List<Station>)
                results.value = page
                more.value = page.size == PAGE_SIZE
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e.message ?: context.getString(R.string.toast_search_failed)
            }
            loading.value = false
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadMore() {
        loading.value = true
        scope.launch(block = SearchLoadMoreAction(source, query.value as StationQuery, results, more, context.resources,
            context, error, loading, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Adds the station to the library (SuspendTaskHost 25), unless its stream URL is there; while a
     * playlist's tab is open, the store's add with that tab joins it to that playlist as well.
     */
    @Suppress("UNCHECKED_CAST")
    fun add(station: Station) {
        val tab = (context as MainActivity).screenState.value
        if (tab is SortKeyCustom) {
            scope.launch { store.fetchTrack(station, tab) }
        } else {
            scope.launch(block = SuspendTaskHost(store, station, null, 25) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** The tag field and Search, then the results and Load more; false while no search is shown. */
    fun content(composer: UiComposer): Boolean {
        MaterialViews.field(composer, context.getString(R.string.station_search_tags), tags.value as String) { tags.value = it }
        MaterialViews.button(composer, context.getString(R.string.station_search_submit), true) { submit() }
        (error.value as String?)?.let { MaterialViews.text(composer, it, null) }
        val found = results.value as List<*>? ?: return false
        MaterialViews.button(composer, context.getString(R.string.station_search_library), true) { results.value = null }
        if (found.isEmpty()) MaterialViews.text(composer, context.getString(R.string.station_search_none), null)
        for (item in found) {
            val station = item as Station
            composer.startGroup(ROW_KEY, station.id)
            MaterialViews.row(composer, UiModifier.of(UiModifier.Fill(true, false))
                .then(UiModifier.Clickable({ add(station) }, true)))
            MaterialViews.text(composer, station.title,
                UiModifier.of(UiModifier.Weight(1.0f, true)))
            MaterialViews.text(composer, station.tags.joinToString(", "), null)
            MaterialViews.end(composer)
            composer.end(false)
        }
        if (more.value == true) {
            MaterialViews.button(composer, context.getString(R.string.station_search_more), loading.value != true) { loadMore() }
        }
        return true
    }

    companion object {
        /** StationLoader kind 5 asks for pages of 50. */
        private const val PAGE_SIZE = 50
        private const val ROW_KEY = 1302
    }
}
