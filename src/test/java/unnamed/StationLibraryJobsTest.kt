/*
 * Robolectric tests for the library jobs behind the UI: exporting to a picked document, importing
 * by merge or replace, choosing sort modes, and the translation action. The tests build the job
 * classes directly and pass MutableState holders made from SnapshotValue. After invoking a job,
 * they check what it left in those holders, in the PlaybackStore flows, in toasts and in the
 * service start queue. library seeds each store with three stations and one playlist that names a
 * station id that does not exist.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import omnibeat.app.R
import omnibeat.app.playback.PlaybackService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The cast is unchecked, so a wrong type shows up only when a test reads the value.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> state(value: Any?) = SnapshotValue(value) as MutableState<T>

private fun any(value: Any?): MutableState<Any?> = state(value)

@RunWith(RobolectricTestRunner::class)
class StationLibraryJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val res = context.resources
    private val name = SortSetting(SortMode.Name, false)

    // The day of dateAdded equals the id's length, so a, bb and ccc get days 1, 2 and 3 and keep
    // that order when sorted by date.
    private fun station(id: String, url: String, favorite: Boolean = false) =
        Station(id, "Radio $id", "stream:$url", listOf("jazz"), null, favorite, "2024-01-0${id.length}T00:00:00Z")

    private suspend fun library(): PlaybackStore = PlaybackStore(context).apply {
        saveTracks(listOf(station("a", "A"), station("bb", "B", true), station("ccc", "C")))
        // The playlist lists gone, which no station has, to check that missing ids are dropped.
        updateTrackList { listOf(StationSorter("p", "Mine", listOf("ccc", "gone", "a"), name)) }
    }

    @Test
    fun exportWritesTheLibraryToTheChosenDocument() = runBlocking {
        val store = library()
        val exported = state<String?>(null)
        var fileName: Any? = null
        // This constructor only launches the document picker. The launcher records the suggested
        // file name, and the export text is left in exported for the write step.
        ExportJob(object : ActivityResultLauncher { override fun launch(input: Any?) { fileName = input } }, res, store, exported, state(null))
            .invoke(this)
        // The name carries today's date, so the expected value is computed when the test runs.
        assertEquals("omnibeat_library_" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy_MM_dd")) + ".json", fileName)

        val uri = Uri.parse("content://documents/library.json")
        val written = ByteArrayOutputStream()
        // Makes the content resolver hand the job this in-memory stream for the URI.
        shadowOf(context.contentResolver).registerOutputStream(uri, written)
        ExportJob(context, uri, exported.value, "Saved", res, 4.toByte()).invoke(this)
        val json = JSONObject(written.toString())
        assertEquals(2, json.get("schemaVersion"))
        assertEquals("OmniBeat", json.get("app"))
        val stations = json.getJSONArray("stations")
        assertEquals(3, stations.length())
        // Index 1 is bb, so stations keep the order they were saved in. Its null image is written
        // as an empty string.
        assertEquals(
            "{\"id\":\"bb\",\"title\":\"Radio bb\",\"streamUrl\":\"stream:B\",\"tags\":[\"jazz\"],\"imageUrl\":\"\"," +
                "\"isFavorite\":true,\"dateAdded\":\"2024-01-02T00:00:00Z\"}",
            stations.getJSONObject(1).toString()
        )
        // A playlist keeps only the ids of exported stations.
        assertEquals("[\"ccc\",\"a\"]", json.getJSONArray("playlists").getJSONObject(0).getJSONArray("stationIds").toString())
        assertEquals("[\"p\"]", json.getJSONArray("tabOrder").toString())
        // The station sort was never set and reads as SortSetting(DateAdded, false), which exports
        // as ascending true. This is the same negation the parser applies.
        assertEquals("{\"mode\":\"DateAdded\",\"ascending\":true}", json.getJSONObject("lists").getJSONObject("stations").getJSONObject("sort").toString())
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())

        val broken = Uri.parse("content://documents/broken.json")
        // Every write throws, so the job's failure path runs, and the toast carries the exception
        // message.
        shadowOf(context.contentResolver).registerOutputStream(broken, object : OutputStream() {
            override fun write(b: Int) = throw IOException("disk full")
        })
        ExportJob(context, broken, exported.value, "Saved", res, 4.toByte()).invoke(this)
        assertEquals("Export failed: disk full", ShadowToast.getTextOfLatestToast())
    }

    // Shared holders for import: the tab starts at a custom key, and the player shows station bb
    // as playing, so the tests can see both being changed.
    private class ImportStates {
        val stations = any(null)
        val error = any(null)
        val tab = any(SortKeyCustom("old"))
        val player = any(PlayerSnapshot(Station("bb", "", "", listOf(), null, false, ""), true))
    }

    // coroutineScope waits for everything the lambda launches before returning. q gives fresh null
    // holders for slots the tests do not read.
    private suspend fun import(store: PlaybackStore, data: ImportData, mode: ImportRequest, s: ImportStates) = coroutineScope {
        val q = { any(null) }
        StationActionLambda(
            this, any(data), context, res, store, s.stations, q(), q(), q(), q(), q(), q(), s.tab, s.player, s.error
        ).invoke(mode)
    }

    // One playlist, p2, holding the given ids, which is also the only tab.
    private fun data(stations: List<Station>, playlist: List<String>) =
        ImportData(stations, name, name, listOf(), listOf(), "2024-05-01T00:00:00Z", PlaylistBundle(listOf(StationSorter("p2", "New", playlist, name)), listOf("p2")))

    @Test
    fun importReplacesOrMergesTheLibrary() = runBlocking {
        val store = library()
        val s = ImportStates()
        import(store, data(listOf(station("x", "A"), station("bb", "N")), listOf("bb", "x")), ImportRequest.Merge, s)
        val merged = store.decodedFlow0.first() as List<Station>
        // Same stream URL: station a takes the imported title and keeps its id; a new station whose id
        // is taken gets a fresh one, and the playlist follows both.
        assertEquals(listOf("a", "bb", "ccc"), merged.take(3).map { it.id })
        assertEquals("Radio x", merged[0].title)
        // The imported x matches a by stream and maps to a. The imported bb has a new stream but a
        // taken id, so it becomes this new station, and the playlist [bb, x] becomes [added, a].
        val added = merged[3].id
        assertNotEquals("bb", added)
        assertEquals(listOf(added, "a"), (store.decodedFlow5.first() as List<StationSorter>).last().stationIds)
        assertEquals(merged, s.stations.value)
        assertEquals(StationsSection.STATIONS, s.tab.value)
        assertEquals("Stations imported", ShadowToast.getTextOfLatestToast())
        // bb survives the merge, so the playing station is still there and no service is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)

        import(store, data(listOf(station("x", "X")), listOf("x")), ImportRequest.Replace, s)
        assertEquals(listOf("x"), (store.decodedFlow0.first() as List<Station>).map { it.id })
        // Replace also drops the old playlist, leaving only the imported tab.
        assertEquals(listOf("p2"), store.decodedFlow6.first())
        // The playing station is gone, so playback stops.
        assertEquals(PlaybackService.ACTION_STOP, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.action)
    }

    @Test
    fun importWithAPlaylistOfUnknownStationsLeavesTheLibrary() = runBlocking {
        val store = library()
        val before = store.decodedFlow0.first()
        val s = ImportStates()
        import(store, data(listOf(station("x", "X")), listOf("zz")), ImportRequest.Merge, s)
        // The message is Kotlin's getValue text for an absent key, reported with a prefix.
        assertEquals("Import failed: Key zz is missing in the map.", s.error.value)
        // The failure happens before anything is written, so the library is unchanged.
        assertEquals(before, store.decodedFlow0.first())
        assertNull(s.stations.value)
    }

    @Test
    fun choosingASortModeStoresItAndAgainFlipsIt() = runBlocking {
        val store = library()
        val stations = any(store.decodedFlow0.first())
        val result = any(null)
        val stationSort = any(SortSetting(SortMode.DateAdded, false))
        val favoriteSort = any(SortSetting(SortMode.DateAdded, false))
        suspend fun choose(mode: SortMode) = coroutineScope {
            // The same class, built with different arguments, handles a SortMode for the stations
            // section.
            StationActionLambda(
                this, any(StationsSection.STATIONS), any(listOf<SortKey>()), any(null), listOf<Any>(), stations,
                result, store, any(listOf<String>()), any(listOf("ccc", "a")), any(null), any(null), any(null),
                favoriteSort, stationSort
            ).invoke(mode)
        }
        choose(SortMode.Name)
        assertEquals(name, stationSort.value)
        assertEquals(name, store.decodedFlow1.first())
        // Choosing the mode that is already set flips the second value, from false to true.
        choose(SortMode.Name)
        assertEquals(SortSetting(SortMode.Name, true), store.decodedFlow1.first())
        choose(SortMode.Custom)
        assertEquals(SortSetting(SortMode.Custom, false), store.decodedFlow1.first())
        // Custom order puts the ids in the stored order, ccc then a, followed by the station the
        // order leaves out, bb.
        assertEquals(listOf("ccc", "a", "bb"), ((result.value as StationResource).stations as List<Station>).map { it.id })
        // Only the stations section is sorted, so the favourites sort stays as it was.
        assertEquals(SortSetting(SortMode.DateAdded, false), favoriteSort.value)
    }

    @Test
    fun translationActionToastsOrReportsItsFailure() = runBlocking {
        val busy = state<Boolean>(true)
        val error = state<String?>(null)
        ExportJob(suspend { Unit }, R.string.page_translation, context, res, error, busy).invoke(this)
        assertEquals("Translation", ShadowToast.getTextOfLatestToast())
        // busy is cleared after success and also after the failure below.
        assertEquals(false, busy.value)
        busy.value = true
        ExportJob(suspend { throw IllegalStateException("offline") }, R.string.page_translation, context, res, error, busy).invoke(this)
        // On failure the error holder gets the prefixed exception message.
        assertEquals("Translation failed: offline", error.value)
        assertEquals(false, busy.value)
    }
}
