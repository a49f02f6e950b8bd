/*
 * Keeps the app's playback and library settings in the preferences DataStore, and exposes them to
 * readers and writers. Readers get flows that each map the same `dataStore.data` snapshot through
 * a numbered selector, plus a StateFlow saying whether the media button receiver component is
 * enabled. Writers call suspend functions that each run one `dataStore.edit` transaction, mostly
 * through an edit object built with a value and a selector number. The companion turns string
 * lists, station groups and stations into JSON strings and back, and returns empty lists instead
 * of throwing on bad input. Through the import aliases, `Track` and `StationRecord` both mean
 * `Station`, while `Station` in this file means `StationSorter`.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.media3.session.MediaButtonReceiver
import java.time.Instant
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject
import unnamed.Station as Track
import unnamed.Station as StationRecord
import unnamed.StationSorter as Station

/**
 * Every flow and setter below works on the `dataStore` of the `context` given here, so all
 * instances built on the same application share one store.
 */
class PlaybackStore(
    val context: Context
) {

    /**
     * Names the media3 `MediaButtonReceiver` inside this app's package, so its enabled state can
     * be looked up with the package manager.
     */
    val receiverName = ComponentName(context, MediaButtonReceiver::class.java)
    /**
     * Any state other than explicitly disabled counts as enabled, so a receiver left at
     * `COMPONENT_ENABLED_STATE_DEFAULT` reads as true. The value is read once during construction,
     * and nothing in this class writes it afterwards.
     */
    val receiverEnabled = MutableStateFlow(
        context.packageManager
            .getComponentEnabledSetting(receiverName) !=
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
    )

    // Each flow maps the stored preferences by the selector it is built with.
    val preferenceFlow10 = PreferenceFieldFlow(10).also { it.upstream = context.dataStore.data }
    /**
     * Each flow gets its upstream inside `also`, straight after it is built. That way no other
     * property initializer sees one without its source.
     */
    val preferenceFlow21 = PreferenceFieldFlow(21).also { it.upstream = context.dataStore.data }
    val preferenceFlow24 = PreferenceFieldFlow(24).also { it.upstream = context.dataStore.data }
    val preferenceFlow25 = PreferenceFieldFlow(25).also { it.upstream = context.dataStore.data }
    val preferenceFlow26 = PreferenceFieldFlow(26).also { it.upstream = context.dataStore.data }
    val preferenceFlow27 = PreferenceFieldFlow(27).also { it.upstream = context.dataStore.data }
    val preferenceFlow28 = PreferenceFieldFlow(28).also { it.upstream = context.dataStore.data }
    val preferenceFlow29 = PreferenceFieldFlow(29).also { it.upstream = context.dataStore.data }
    /**
     * This one uses a different flow type. Its selector 0 goes to `PreferenceEntryFlow`, so it is
     * a separate value from `preferenceFlow0`'s selector 0.
     */
    val entryFlow = PreferenceEntryFlow(0).also { it.upstream = context.dataStore.data }
    val preferenceFlow0 = PreferenceFieldFlow(0).also { it.upstream = context.dataStore.data }
    val preferenceFlow1 = PreferenceFieldFlow(1).also { it.upstream = context.dataStore.data }
    val preferenceFlow2 = PreferenceFieldFlow(2).also { it.upstream = context.dataStore.data }
    /**
     * A read-only view of `receiverEnabled`, so collectors can watch the value but cannot set it.
     */
    val receiverEnabledState = receiverEnabled.asStateFlow()
    /** The station group the editor sheet is open on; null while the sheet is closed. */
    val editingGroup = MutableStateFlow<Station?>(null)
    val preferenceFlow3 = PreferenceFieldFlow(3).also { it.upstream = context.dataStore.data }
    val preferenceFlow4 = PreferenceFieldFlow(4).also { it.upstream = context.dataStore.data }
    val preferenceFlow5 = PreferenceFieldFlow(5).also { it.upstream = context.dataStore.data }
    val preferenceFlow6 = PreferenceFieldFlow(6).also { it.upstream = context.dataStore.data }
    val preferenceFlow7 = PreferenceFieldFlow(7).also { it.upstream = context.dataStore.data }
    val preferenceFlow8 = PreferenceFieldFlow(8).also { it.upstream = context.dataStore.data }
    val preferenceFlow9 = PreferenceFieldFlow(9).also { it.upstream = context.dataStore.data }
    val preferenceFlow11 = PreferenceFieldFlow(11).also { it.upstream = context.dataStore.data }
    val preferenceFlow12 = PreferenceFieldFlow(12).also { it.upstream = context.dataStore.data }
    val preferenceFlow13 = PreferenceFieldFlow(13).also { it.upstream = context.dataStore.data }
    val preferenceFlow14 = PreferenceFieldFlow(14).also { it.upstream = context.dataStore.data }
    val preferenceFlow15 = PreferenceFieldFlow(15).also { it.upstream = context.dataStore.data }
    val preferenceFlow16 = PreferenceFieldFlow(16).also { it.upstream = context.dataStore.data }
    val preferenceFlow17 = PreferenceFieldFlow(17).also { it.upstream = context.dataStore.data }
    val preferenceFlow18 = PreferenceFieldFlow(18).also { it.upstream = context.dataStore.data }
    val preferenceFlow19 = PreferenceFieldFlow(19).also { it.upstream = context.dataStore.data }
    val preferenceFlow20 = PreferenceFieldFlow(20).also { it.upstream = context.dataStore.data }

    /**
     * Property initializers and this block run in the order they appear. So this runs after
     * `preferenceFlow20` and before `decodedFlow0` and the properties below it.
     */
    init {
        // The data flow is read here without being kept.
        context.dataStore.data
    }

    /**
     * Decoded flows also get `store = this` while the store is still being built. Properties
     * declared further down, such as `preferenceFlow22` and `decodedFlow7`, are not assigned yet
     * at this point, so the flow may only reach into the store once construction has finished.
     */
    val decodedFlow0 = DecodedPreferenceFlow(0).also {
        it.upstream = context.dataStore.data
        it.store = this
    }
    val decodedFlow1 = DecodedPreferenceFlow(1).also {
        it.upstream = context.dataStore.data
        it.store = this
    }
    val decodedFlow2 = DecodedPreferenceFlow(2).also {
        it.upstream = context.dataStore.data
        it.store = this
    }
    val preferenceFlow22 = PreferenceFieldFlow(22).also { it.upstream = context.dataStore.data }
    val decodedFlow3 = DecodedPreferenceFlow(3).also {
        it.upstream = context.dataStore.data
        it.store = this
    }
    val preferenceFlow23 = PreferenceFieldFlow(23).also { it.upstream = context.dataStore.data }
    val decodedFlow4 = DecodedPreferenceFlow(4).also {
        it.upstream = context.dataStore.data
        it.store = this
    }
    val decodedFlow5 = DecodedPreferenceFlow(5).also {
        it.upstream = context.dataStore.data
        it.store = this
    }
    val decodedFlow6 = DecodedPreferenceFlow(6).also {
        it.upstream = context.dataStore.data
        it.store = this
    }
    val decodedFlow7 = DecodedPreferenceFlow(7).also {
        it.upstream = context.dataStore.data
        it.store = this
    }

    /**
     * Each on/off setter runs one edit transaction. Across every `BooleanPreferenceEdit` call in
     * this class, the selector numbers 0 to 21 are each used exactly once, so adding a new flag
     * needs an unused number.
     */
    suspend fun setShuffleEnabled(value: Boolean) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 8))
    }

    suspend fun setRepeatEnabled(value: Boolean) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 9))
    }

    suspend fun setMuted(value: Boolean) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 10))
    }

    suspend fun setPlayWhenReady(value: Boolean) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 11))
    }

    /**
     * A NaN or infinite fraction returns before any edit. For example, an `xFraction` of `0f/0f`
     * is NaN, so nothing is written and the previous position stays stored.
     */
    suspend fun setCameraPosition(value: CameraPosition) {
        if (!value.xFraction.isFinite() || !value.yFraction.isFinite()) return
        context.dataStore.edit(ValuePreferenceEdit(value, null, 9))
    }

    suspend fun setCameraZoom(value: CameraZoom) {
        context.dataStore.edit(ValuePreferenceEdit(value, null, 10))
    }

    suspend fun setVideoSize(value: VideoSize) {
        context.dataStore.edit(ValuePreferenceEdit(value, null, 11))
    }

    /**
     * Unlike the plain setters, this edit also receives the store itself along with the id and the
     * new title.
     */
    suspend fun updateTrackTitle(id: String, title: String) {
        context.dataStore.edit(CapturingPreferenceEdit(this, id, title, null, 4))
    }

    suspend fun setSortOrder(value: SortSetting) {
        context.dataStore.edit(SortPreferenceEdit(value, null, 1))
    }

    /**
     * The queue, history (selector 0) and favourites (selector 1) all go through
     * `ListPreferenceEdit`. Only the selector number chooses which list is replaced.
     */
    suspend fun saveQueue(items: ArrayList<Track>) {
        context.dataStore.edit(ListPreferenceEdit(this, items, null, 2))
    }

    /**
     * `IntPreferenceEdit` selector 0 is used here and selector 1 by `setBufferSize`. Swapping the
     * numbers would write each value into the other's entry.
     */
    suspend fun setPlaybackIndex(value: Int) {
        context.dataStore.edit(IntPreferenceEdit(value, null, 0))
    }

    suspend fun saveTracks(items: List<Track>) {
        context.dataStore.edit(StorePreferenceEdit(this, items, null, 5))
    }

    suspend fun setPlaybackSpeed(value: PlaybackSpeed) {
        context.dataStore.edit(ValuePreferenceEdit(value, null, 12))
    }

    suspend fun setPosition(value: Long) {
        context.dataStore.edit(LongPreferenceEdit(value, null, 1))
    }

    suspend fun setVolume(value: Float) {
        // This is the only setter whose edit takes no selector number.
        context.dataStore.edit(FloatPreferenceEdit(value, null))
    }

    suspend fun setBufferSize(value: Int) {
        context.dataStore.edit(IntPreferenceEdit(value, null, 1))
    }

    /**
     * Puts the settings page's settings back to their defaults: the on/off settings (kind 0, the
     * playing flag, is not one of them), the buffer size and the display entries are removed, so
     * each reads as its default again.
     */
    suspend fun resetSettings() {
        // All removals happen in one transaction, so collectors get a single new snapshot with
        // every key gone. Removing a key that is already absent changes nothing.
        context.dataStore.edit { preferences ->
            for (kind in 1 until PrefKeys.FLAGS.size) preferences.remove(PrefKeys.FLAGS[kind])
            // The buffer size and the three display entries go back to their defaults along with
            // the flags from index 1 upward. Index 0 is skipped by the loop above.
            preferences.remove(PrefKeys.BUFFER_SIZE)
            preferences.remove(PrefKeys.ZOOM_MODE)
            preferences.remove(PrefKeys.VIDEO_SIZE_MODE)
            preferences.remove(PrefKeys.DISPLAY_MODE)
        }
    }

    suspend fun setFavoriteEnabled(value: Boolean) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 20))
    }

    suspend fun setRepeatOne(value: Boolean) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 21))
    }

    suspend fun setShuffleOnly(value: Boolean) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 1))
    }

    suspend fun setLooping(value: Boolean) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 2))
    }

    suspend fun saveHistory(items: ArrayList<Track>) {
        context.dataStore.edit(ListPreferenceEdit(this, items, null, 0))
    }

    suspend fun saveFavorites(items: ArrayList<Track>) {
        context.dataStore.edit(ListPreferenceEdit(this, items, null, 1))
    }

    suspend fun saveSortOrder(value: SortSetting) {
        context.dataStore.edit(SortPreferenceEdit(value, null, 0))
    }

    suspend fun removeStation(value: String) {
        context.dataStore.edit(StringPreferenceEdit(value, null, 0))
    }

    suspend fun removeTrack(value: String) {
        context.dataStore.edit(StringPreferenceEdit(value, null, 1))
    }

    suspend fun setFavorite(value: Boolean) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 3))
    }

    suspend fun setEnabledFlag(value: Boolean) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 4))
    }

    /**
     * This edit is built with the numbers 2 and 3 and carries no value, so it does not depend on
     * the caller's input.
     */
    suspend fun clearQueue() {
        context.dataStore.edit(PlainPreferenceEdit(2, null, 3))
    }

    suspend fun loadStations() {
        // Here the value given to `ValuePreferenceEdit` is the store itself, not a setting, under
        // selector 8.
        context.dataStore.edit(ValuePreferenceEdit(this, null, 8))
    }

    suspend fun isPlaying(): Boolean {
        // `edit` returns the preferences as they stand after the transaction, so this read comes
        // after any edits queued before it. An absent key, or a stored false, both give false.
        val preferences = context.dataStore.edit(PlainPreferenceEdit(2, null, 4))
        return preferences[isPlayingKey] == true
    }

    suspend fun saveTrackWithId(
        trackId: String,
        track: (Station) -> Station
    ) {
        // The change is wrapped in `StationListTransform` mode 8, which carries the target id and
        // the caller's function. It is then applied through `updateTrackList` in the same way as
        // any other list transform.
        val transform = StationListTransform(8)
        transform.id = trackId
        transform.argument = track
        updateTrackList(transform)
    }

    suspend fun updateTrackList(transform: (List<Station>) -> List<Station>) {
        // The transform comes first and the store second here. The other `StorePreferenceEdit`
        // calls use a different argument order.
        context.dataStore.edit(StorePreferenceEdit(transform, this, null, 6))
    }

    suspend fun createTrackId(material: String): String {
        // The id is made before the edit and returned only after the edit completes. If the edit
        // throws, the exception reaches the caller and no id is returned.
        val id = UUID.randomUUID().toString()
        val transform = StationListTransform(9)
        transform.id = id
        transform.argument = material
        updateTrackList(transform)
        return id
    }

    suspend fun fetchTrack(data: TrackRequest, game: TrackDetails): Any {
        // The edit stores its result in this shared reference during the transaction.
        // `checkNotNull` then throws `IllegalStateException` if nothing was set.
        val result = Ref.ObjectRef<Any?>()
        context.dataStore.edit(LookupPreferenceEdit(data, this, game, result, null, 1))
        return checkNotNull(result.element)
    }

    suspend fun fetchStation(
        unit: StationRecord,
        state: String
    ): StationRecord? {
        val result = Ref.ObjectRef<StationRecord?>()
        // The reference starts out holding the given station. If the edit leaves it alone, the
        // caller gets its own argument back; the edit may also replace it, including with null.
        result.element = unit
        context.dataStore.edit(CapturingPreferenceEdit(state, result, unit, null, 3))
        return result.element
    }

    suspend fun removeTrackFromQueue(
        value: String,
    ) {
        // This `StorePreferenceEdit` call passes no selector number, unlike the calls in
        // `saveTracks` and `updateTrackList`.
        context.dataStore.edit(StorePreferenceEdit(this, value, null))
    }

    suspend fun setPlaybackFlag(
        value: Boolean
    ) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 5))
    }

    suspend fun setQueueFlag(
        value: Boolean
    ) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 7))
    }

    suspend fun setHistoryFlag(
        value: Boolean
    ) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 12))
    }

    suspend fun setVolumeFlag(
        value: Boolean
    ) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 13))
    }

    suspend fun setPlayerFlag(
        value: Boolean
    ) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 14))
    }

    suspend fun setMediaFlag(
        value: Boolean
    ) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 15))
    }

    suspend fun setSessionFlag(
        value: Boolean
    ) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 16))
    }

    suspend fun setFavoriteFlag(
        value: Boolean
    ) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 17))
    }

    suspend fun setRepeatFlag(
        value: Boolean
    ) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 18))
    }

    suspend fun setShuffleFlag(
        value: Boolean
    ) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 19))
    }

    suspend fun setCameraFlag(
        value: Boolean
    ) {
        context.dataStore.edit(BooleanPreferenceEdit(value, null, 6))
    }

    /**
     * Appends a played track to the track history. A null or blank track, or the same track as
     * the last one, adds nothing.
     */
    suspend fun saveTrack(track: String?) {
        if (track.isNullOrBlank()) return
        context.dataStore.edit { preferences ->
            val history = parseStringList(preferences[PrefKeys.TRACK_HISTORY])
            // Only the last entry is compared. With history `["a","b"]`, saving `"b"` changes
            // nothing, but saving `"a"` stores `["a","b","a"]`. A corrupt stored value parses as
            // empty, so it is overwritten with `[track]`.
            if (history.lastOrNull() != track) {
                preferences[PrefKeys.TRACK_HISTORY] = stringsToJson(history + track)
            }
        }
    }

    /** Stores the widget's play toggle; for callers that pass their continuation themselves. */
    fun updatePrimaryToggle(value: Boolean, completion: Continuation<Any?>): Any? =
        suspend { context.dataStore.edit(BooleanPreferenceEdit(value, null, 0)) as Any? }
            .startCoroutineUninterceptedOrReturn(completion)

    /** Stores the widget's second toggle, as updatePrimaryToggle does. */
    fun updateSecondaryToggle(value: Boolean, completion: Continuation<Any?>): Any? =
        suspend {
            // The key is set directly inside an inline edit. If `edit` suspends, the call returns
            // the coroutine-suspended marker and the result later goes to `completion`; otherwise
            // the preferences come back at once as `Any?`.
            context.dataStore.edit { it[PrefKeys.SECONDARY_TOGGLE] = value } as Any?
        }.startCoroutineUninterceptedOrReturn(completion)

    companion object {
        @JvmStatic
        fun parseStringList(value: String?): List<String> {
            // A null or blank input, or any JSON parse failure, gives an empty list. Items are not
            // trimmed, and blank ones are dropped: `["a"," ",""]` yields `["a"]`, while `" a "` is
            // kept unchanged.
            if (value.isNullOrBlank()) return emptyList()
            return runCatching {
                val array = JSONArray(value)
                val out = mutableListOf<String>()
                for (i in 0 until array.length()) {
                    val item = array.optString(i)
                    if (item.isNotBlank()) out.add(item)
                }
                out
            }.getOrElse { emptyList() }
        }

        @JvmStatic
        fun parseSortOrder(value: String?): SortSetting {
            // Expects `"<mode name>:<true|false>"`, and any parts after the second are ignored.
            // For example, `"DateAdded:true"` gives `(DateAdded, descending)`, while a null, empty
            // or unknown mode name falls back to `DateAdded`.
            val parts = (value ?: "").split(":")
            val mode = parts.getOrNull(0)
                ?.let { name -> SortMode.entries.firstOrNull { it.name == name } ?: SortMode.DateAdded }
                ?: SortMode.DateAdded
            // Only the exact text `"true"` sorts descending. A missing part, `"TRUE"` or any other
            // text all give ascending.
            val descending = when (parts.getOrNull(1)) {
                "true" -> true
                "false" -> false
                else -> false
            }
            return SortSetting(mode, descending)
        }

        @JvmStatic
        fun parseStations(value: String?): List<Station> {
            // Unlike `parseTracks`, one bad element here (not an object, or missing `id` or
            // `title`) fails the whole parse and returns an empty list.
            if (value.isNullOrBlank()) return emptyList()
            return runCatching {
                val array = JSONArray(value)
                List(array.length()) { index ->
                    val obj = array.getJSONObject(index)
                    Station(
                        id = obj.getString("id"),
                        title = obj.getString("title"),
                        stationIds = parseStringList(obj.optJSONArray("stationIds")?.toString()).distinct(),
                        sort = parseSortOrder(obj.optString("sort"))
                    )
                }
            }.getOrElse { emptyList() }
        }

        @JvmStatic
        fun parseTracks(value: String): List<Track> {
            // A blank string returns early. Malformed JSON, or an element that is not an object,
            // makes the whole list empty.
            if (value.isBlank()) return emptyList()
            return runCatching {
                val array = JSONArray(value)
                buildList {
                    for (i in 0 until array.length()) {
                        val obj = array.getJSONObject(i)
                        val title = obj.optString("title").trim()
                        val streamUrl = obj.optString("streamUrl").trim()
                        // A track whose trimmed title or stream URL is empty is skipped, and the
                        // tracks around it are still loaded.
                        if (title.isEmpty() || streamUrl.isEmpty()) continue
                        // A blank id gets a new UUID on every parse. Such a track only keeps the
                        // same id across loads once the parsed list has been saved again.
                        val id = obj.optString("id").ifBlank { UUID.randomUUID().toString() }
                        val tags = obj.optJSONArray("tags").let { list ->
                            if (list == null) emptyList() else {
                                buildList {
                                    for (tagIndex in 0 until list.length()) {
                                        val tag = list.optString(tagIndex).trim()
                                        if (tag.isNotEmpty()) add(tag)
                                    }
                                }
                            }
                        }
                        // A blank image URL becomes null. `tracksToJson` writes null back as `""`,
                        // so saving and loading again gives null once more.
                        val imageUrl = obj.optString("imageUrl").trim().ifBlank { null }
                        val favorite = obj.optBoolean("isFavorite", false)
                        // Any `dateAdded` that `Instant.parse` rejects, including an empty one, is
                        // replaced with the current time. Like a blank id, it then changes on each
                        // load until the list is saved.
                        val dateAdded = obj.optString("dateAdded").takeIf { value ->
                            runCatching { Instant.parse(value) }.isSuccess
                        } ?: Instant.now().toString()
                        add(
                            Track(
                                id = id,
                                title = title,
                                streamUrl = streamUrl,
                                tags = tags,
                                imageUrl = imageUrl,
                                isFavorite = favorite,
                                dateAdded = dateAdded
                            )
                        )
                    }
                }
            }.getOrElse { emptyList() }
        }

        /** The browse stack, its entries as a JSON array of strings. */
        @JvmStatic
        fun encodeStack(items: List<*>): String = stringsToJson(items.map { it.toString() })

        /** A list of browsed stations, as the station list is stored. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun encodeList(items: List<*>): String = tracksToJson(items as List<Track>)

        @JvmStatic
        fun stringsToJson(items: List<String>): String {
            val array = JSONArray()
            items.forEach { array.put(it) }
            return array.toString()
        }

        @JvmStatic
        fun stationsToJson(items: List<Station>): String {
            val array = JSONArray()
            // Each group's sort is written as `"<mode name>:<descending>"`, the format
            // `parseSortOrder` reads back. For example, `DateAdded` with descending true becomes
            // `"DateAdded:true"`.
            items.forEach { station ->
                array.put(
                    JSONObject()
                        .put("id", station.id)
                        .put("title", station.title)
                        .put("stationIds", JSONArray(station.stationIds))
                        .put("sort", "${station.sort.mode.name}:${station.sort.descending}")
                )
            }
            return array.toString()
        }

        @JvmStatic
        fun tracksToJson(items: List<Track>): String {
            val array = JSONArray()
            // The field names match the ones `parseTracks` reads, and a null `imageUrl` is written
            // as `""`. So a track with a non-blank title and stream URL, a valid `dateAdded` and a
            // non-blank id survives a round trip.
            items.forEach { track ->
                array.put(
                    JSONObject()
                        .put("id", track.id)
                        .put("title", track.title)
                        .put("streamUrl", track.streamUrl)
                        .put("tags", JSONArray(track.tags))
                        .put("imageUrl", track.imageUrl ?: "")
                        .put("isFavorite", track.isFavorite)
                        .put("dateAdded", track.dateAdded)
                )
            }
            return array.toString()
        }
    }
}
