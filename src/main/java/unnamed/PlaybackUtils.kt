package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The rules of the station list's sort menu and of the playlists' tabs, as the sort action, the
 * import and the export use them.
 */

/**
 * The key of the list the sort menu acts on: the selected tab, or the station list when the
 * selected tab is a playlist that the tabs no longer list.
 */
@Suppress("UNUSED_PARAMETER")
fun resolveSortKey(selectedTab: MutableState<*>, tabs: State<*>, pending: MutableState<*>): SortKey {
    val key = selectedTab.value as SortKey
    return if (key !is SortKeyCustom || (tabs.value as List<*>).contains(key)) key else StationsSection.STATIONS
}

/** The playlist whose tab is [key], or null when the key is not a playlist's. */
fun findSorter(playlists: List<*>, key: SortKey): StationSorter? =
    playlists.firstOrNull { SortKeyCustom((it as StationSorter).id) == key } as StationSorter?

/**
 * The list as it is shown before a custom order exists: the stations of the key's list (the
 * favorites for the none key), in that list's sort.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun buildDefaultOrder(
    selectedTab: MutableState<*>, regions: MutableState<*>, selected: MutableState<*>, playing: MutableState<*>,
    stations: MutableState<*>, favoriteSort: MutableState<*>, stationSort: MutableState<*>, stationOrder: MutableState<*>,
    favoriteOrder: MutableState<*>, tabs: State<*>, pending: MutableState<*>, playlists: List<*>
): List<Station> {
    val key = resolveSortKey(selectedTab, tabs, pending)
    val all = stations.value as List<Station>
    return if (key == SortKeyNone.INSTANCE) {
        (favoriteSort.value as SortSetting).sort(all.filter { it.isFavorite })
    } else {
        (stationSort.value as SortSetting).sort(all)
    }
}

/**
 * Shows [setting] at once and stores it: the none key's setting is the favorites' sort, any other
 * key's the station list's.
 */
@Suppress("UNCHECKED_CAST")
fun applySortSetting(
    scope: CoroutineScope, favoriteSort: MutableState<*>, store: PlaybackStore, stationSort: MutableState<*>,
    key: SortKey, setting: SortSetting
) {
    val favorites = key == SortKeyNone.INSTANCE
    ((if (favorites) favoriteSort else stationSort) as MutableState<Any?>).value = setting
    scope.launch(block = CollectJob(store, setting, if (favorites) 0 else 1) as suspend CoroutineScope.() -> Unit)
}

/** The stations in the saved order; stations the order does not name follow in their own order. */
object ListUtils {
    @JvmStatic
    fun applyOrder(stations: List<*>, order: List<*>): List<Station> {
        val byId = LinkedHashMap<String, Station>()
        for (item in stations) byId[(item as Station).id] = item
        val ordered = ArrayList<Station>()
        for (id in order) byId.remove(id)?.let { ordered.add(it) }
        ordered.addAll(byId.values)
        return ordered
    }
}

/** A sorted list published for a key. */
class StationResource {
    @JvmField
    var sortKey: SortKey? = null

    @JvmField
    var stations: List<*>? = null
}

/**
 * Variant 21: stores a playlist's sort; choosing its current mode again flips the direction, any
 * other mode starts ascending.
 */
class CoroutineBlock(
    private val store: PlaybackStore,
    private val playlist: StationSorter,
    private val mode: SortMode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.updateTrackList { playlists ->
            playlists.map {
                if (it.id != playlist.id) it
                else it.copy(sort = if (it.sort.mode == mode) SortSetting(mode, !it.sort.descending) else SortSetting(mode, false))
            }
        }
    }
}
