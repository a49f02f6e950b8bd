package unnamed

/**
 * The playlists' tabs in the stored order: the stored keys that name a playlist, each once, then
 * the playlists the order does not name.
 */
fun mergeRecentLists(playlists: List<*>, tabKeys: List<*>): List<SortKey> {
    val tabs = LinkedHashMap<String, SortKey>()
    for (playlist in playlists) {
        val id = (playlist as StationSorter).id
        tabs[id] = SortKeyCustom(id)
    }
    val ordered = ArrayList<SortKey>()
    for (key in tabKeys) tabs.remove(key)?.let { ordered.add(it) }
    ordered.addAll(tabs.values)
    return ordered
}

/** The export's name for [mergeRecentLists]. */
object TabOrdering {
    fun resolve(playlists: List<*>, tabKeys: List<*>): List<SortKey> = mergeRecentLists(playlists, tabKeys)
}

object ListHelpers {
    /** The ids without repeats, in first-seen order. */
    fun normalized(ids: List<String>): List<String> = ids.distinct()
}
