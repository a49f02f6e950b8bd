package unnamed

import java.util.ArrayList

/**
 * The records of the station library as the store keeps them and the export file carries them:
 * stations, their sort settings, playlists and the tab order. The first commit's files call the
 * same records by several names; Station, SortSetting and StationSorter are the ones joined here.
 */

/** How a station list is ordered. Custom keeps the list's own stored order. */
enum class SortMode {
    Name,
    DateAdded,
    Custom
}

/**
 * A list's sort: its mode and whether it runs descending. The fields are mutable because the sort
 * menu builds a setting and then fills it in.
 */
class SortSetting(@JvmField var mode: SortMode, @JvmField var descending: Boolean) {

    /** A setting filled in by the caller; it starts as DateAdded ascending. */
    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int) : this(SortMode.DateAdded, false)

    /** The export file stores the direction as "ascending". */
    val ascending: Boolean
        get() = !descending

    /**
     * The stations in this order. Name compares without case, DateAdded compares the ISO-8601
     * instants as text; equal stations keep their relative order. Custom returns them unchanged.
     */
    fun sort(stations: List<Station>): List<Station> {
        val order: Comparator<Station> = when (mode) {
            SortMode.Name -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.title }
            SortMode.DateAdded -> compareBy { it.dateAdded }
            SortMode.Custom -> return ArrayList(stations)
        }
        return stations.sortedWith(if (descending) order.reversed() else order)
    }

    override fun equals(other: Any?): Boolean =
        other is SortSetting && other.mode == mode && other.descending == descending

    override fun hashCode(): Int = mode.hashCode() * 2 + if (descending) 1 else 0

    override fun toString(): String = "${mode.name}:$descending"

    companion object {
        @JvmStatic
        fun withDescending(setting: SortSetting, descending: Boolean): SortSetting =
            SortSetting(setting.mode, descending)
    }
}

/** A station of the library. dateAdded is an ISO-8601 instant; imageUrl is null when there is none. */
data class Station(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val streamUrl: String,
    @JvmField val tags: List<String>,
    @JvmField val imageUrl: String?,
    @JvmField val isFavorite: Boolean,
    @JvmField val dateAdded: String
) {
    override fun toString(): String = title

    companion object {
        /**
         * Copy for Java callers: bit 0 of [mask] keeps the id, bit 1 the title, bit 3 the tags,
         * bit 4 the image and bit 5 the favorite flag; a clear bit takes the given value. The
         * stream URL and the date added are always kept.
         */
        @JvmStatic
        fun copy(
            station: Station,
            id: String?,
            title: String?,
            tags: List<String>?,
            imageUrl: String?,
            isFavorite: Boolean,
            mask: Int
        ): Station = station.copy(
            id = if (mask and 1 != 0) station.id else id!!,
            title = if (mask and 2 != 0) station.title else title!!,
            tags = if (mask and 8 != 0) station.tags else tags!!,
            imageUrl = if (mask and 16 != 0) station.imageUrl else imageUrl,
            isFavorite = if (mask and 32 != 0) station.isFavorite else isFavorite
        )
    }
}

/**
 * A playlist the user made: its id, title, the ids of its stations in its own order, and its
 * sort. Its tab on the main screen is a SortKeyCustom keyed by its id.
 */
data class StationSorter(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val stationIds: List<String>,
    @JvmField val sort: SortSetting
) {
    /** The playlist's stations found in the list, in the playlist's order, then by its sort. */
    fun sort(stations: List<*>): List<Station> {
        val members = ArrayList<Station>()
        for (stationId in stationIds) {
            for (item in stations) {
                val station = item as Station
                if (station.id == stationId) {
                    members.add(station)
                    break
                }
            }
        }
        return sort.sort(members)
    }

    override fun toString(): String = title

    companion object {
        /**
         * Copy for Java callers: bit 1 of [mask] keeps the title, bit 2 the station ids and bit 3
         * the sort; the id is always kept.
         */
        @JvmStatic
        fun copy(playlist: StationSorter, title: String?, stationIds: List<String>?, sort: SortSetting?, mask: Int): StationSorter =
            playlist.copy(
                title = if (mask and 2 != 0) playlist.title else title!!,
                stationIds = if (mask and 4 != 0) playlist.stationIds else stationIds!!,
                sort = if (mask and 8 != 0) playlist.sort else sort!!
            )
    }
}

/** The playlists and the order of their tabs, given as tab keys. */
class PlaylistBundle(@JvmField val playlists: List<StationSorter>, @JvmField val tabs: List<String>)

/**
 * A library read from an export file: stations, the sort and custom order of the station list and
 * of the favorites, when it was exported, and the playlists with their tab order.
 */
class ImportData(
    @JvmField val stations: List<Station>,
    @JvmField val stationSort: SortSetting,
    @JvmField val favoriteSort: SortSetting,
    @JvmField val stationOrder: List<String>,
    @JvmField val favoriteOrder: List<String>,
    @JvmField val exportedAt: String,
    @JvmField val playlists: PlaylistBundle?
) {
    /** The playlists, under the name the export reads. */
    val playlistSection: PlaylistBundle?
        get() = playlists
}

/** The library a snapshot or an import leaves in the store. */
class ImportResult(
    @JvmField val stations: List<Station>,
    @JvmField val stationSort: SortSetting,
    @JvmField val favoriteSort: SortSetting,
    @JvmField val stationOrder: List<String>,
    @JvmField val favoriteOrder: List<String>,
    @JvmField val playlists: PlaylistBundle
)

/** Whether an import replaces the library or merges into it. */
enum class ImportRequest {
    Replace,
    Merge
}

/** Carries the outcome of a store edit out of the edit block. */
class ResultHolder {
    @JvmField
    var value: Any? = null
}

/** The library as the export writes it. */
typealias LibrarySnapshot = ImportData

/** What the main screen knows of the player, under the name the import uses. */
typealias PlayerUiState = PlayerSnapshot

/** The store under the names the library's screens and jobs use for it. */
typealias LibraryStore = PlaybackStore
typealias StationViewModel = PlaybackStore
typealias StationRepository = PlaybackStore
