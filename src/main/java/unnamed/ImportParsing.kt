package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** An export file that could not be read as a library; the cause says which check failed. */
class ImportFormatException(message: String, cause: Throwable) : RuntimeException(message, cause)

/** The backup parser's names for CompositeTag's import checks. */
object ImportParser {
    @JvmStatic
    fun requireExactKeys(json: JSONObject, vararg keys: String) = CompositeTag.requireExactKeys(json, *keys)

    @JvmStatic
    fun requireString(json: JSONObject, key: String): String = CompositeTag.getString(json, key)

    @JvmStatic
    fun readId(json: JSONObject): String = CompositeTag.parseId(json)

    @JvmStatic
    fun readStringList(array: JSONArray): ArrayList<*> = CompositeTag.parseStrings(array)

    @JvmStatic
    fun requireDistinct(list: ArrayList<*>) = CompositeTag.requireDistinct(list)

    @JvmStatic
    fun readIdList(array: JSONArray, knownIds: LinkedHashSet<*>): ArrayList<*> = CompositeTag.parseKnownIds(array, knownIds)

    @JvmStatic
    fun readSort(json: JSONObject): SortSetting = CompositeTag.parseSort(json)
}

/** A playlist's tab on the main screen: a SortKeyCustom keyed by the playlist's id. */
object TabMapper : (StationSorter) -> SortKey {
    override fun invoke(playlist: StationSorter): SortKey = SortKeyCustom(playlist.id)
}

object TabLists {
    /** The tabs of the playlists, in the playlists' order. */
    @JvmStatic
    fun fromPlaylists(playlists: List<*>, mapper: TabMapper): ArrayList<SortKey> =
        playlists.mapTo(ArrayList()) { mapper(it as StationSorter) }
}
