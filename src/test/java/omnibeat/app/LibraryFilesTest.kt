/*
 * Robolectric tests that seed the store with three stations, start MainActivity, open the
 * Export/Import page and answer each document request with in-memory streams registered on the
 * shadow content resolver. They then check what was written or imported, the toasts and the stored
 * library. start must run first in every test, since it sets the activity that choose and the
 * assertions use. The tests also read back through their own store to see the activity's changes.
 */
package omnibeat.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.PlaybackStore
import unnamed.Station

/** Export and import of the station library from the Export/Import page, through the file launchers. */
@RunWith(RobolectricTestRunner::class)
class LibraryFilesTest {
    /**
     * The tests seed through this store and read the import's result back through it, so they rely
     * on it seeing the same data the activity writes.
     */
    private val store = PlaybackStore(RuntimeEnvironment.getApplication())
    /**
     * Set by start, so no test may touch it before calling start.
     */
    private lateinit var activity: MainActivity

    /**
     * The id fills the day digit of the timestamp, so only one-character ids give a well-formed
     * timestamp; every station here is tagged jazz and not a favourite.
     */
    private fun station(id: String, title: String) =
        Station(id, title, "http://127.0.0.1/$id", listOf("jazz"), null, false, "2024-01-0${id}T00:00:00Z")

    /**
     * Seeds the library before the activity exists, so the page's first load already holds three
     * stations, then opens Export/Import and returns the content view.
     */
    private fun start(): View {
        onLooper { store.saveTracks(listOf(station("1", "Jazz FM"), station("2", "Blues"), station("3", "Classic"))) }
        // setup() takes the activity through create, start and resume, so its views exist before
        // the text lookups below.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.findViewById<View>(android.R.id.content)!!
        // Each wait makes sure the click lands on the intended screen: the drawer item before
        // clicking, the page's button after.
        ScreenText.waitFor(screen, "Export/Import", true)
        ScreenText.click(screen, "Export/Import")
        ScreenText.waitFor(screen, "Export stations", true)
        return screen
    }

    /** Clicks the button, then answers the document intent it started with the given Uri. */
    private fun choose(screen: View, button: String, uri: Uri): Intent {
        ScreenText.click(screen, button)
        // The export builds its JSON off the main thread before it asks for the file.
        var started = shadowOf(activity).nextStartedActivityForResult
        // Polls until the launcher's request is recorded; the read before the loop covers a launch
        // made during the click itself, and the elvis keeps a found intent from being replaced by
        // a later null.
        ScreenText.until { started = started ?: shadowOf(activity).nextStartedActivityForResult; started != null }
        // Answers the recorded request with RESULT_OK and the Uri, as a document picker would, so
        // the app's result callback runs with that Uri.
        shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().setData(uri))
        return started!!.intent
    }

    /**
     * Exports, edits the exported JSON, imports it back with a merge, and checks the library and
     * the Stations page.
     */
    @Test
    fun exportWritesTheFileAndImportMergesIt() {
        val screen = start()
        val out = Uri.parse("content://documents/out.json")
        val written = ByteArrayOutputStream()
        // Whatever the app writes to this Uri lands in the buffer, which is then parsed as the
        // export.
        shadowOf(activity.contentResolver).registerOutputStream(out, written)
        val create = choose(screen, "Export stations", out)
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.action)
        // Only the prefix is checked because the rest of the name follows the current day.
        assertTrue(create.getStringExtra(Intent.EXTRA_TITLE)!!.startsWith("omnibeat_library_"))
        // Both the bytes and the toast are awaited because they follow the picker result
        // asynchronously; asserting at once could see an empty buffer.
        ScreenText.until { written.size() > 0 && ShadowToast.getTextOfLatestToast() != null }
        val json = JSONObject(written.toString())
        assertEquals(3, json.getJSONArray("stations").length())
        assertEquals("Stations exported", ShadowToast.getTextOfLatestToast())

        // The same file with one station renamed and one new, a favourite in a playlist: a merge
        // updates and adds.
        json.getJSONArray("stations").getJSONObject(0).put("title", "Jazz FM 2")
        // The new entry is a copy of the second station with id, title, URL and favourite flag
        // replaced, so its other fields keep the exported shape.
        json.getJSONArray("stations").put(JSONObject(json.getJSONArray("stations").getJSONObject(1).toString())
            .put("id", "9").put("title", "New").put("streamUrl", "http://127.0.0.1/9").put("isFavorite", true))
        // The playlist refers to the new station by id 9 and is also added to tabOrder, which the
        // later tab check expects.
        json.getJSONArray("playlists").put(JSONObject("""{"id":"p","title":"Morning","stationIds":["9"],"sort":{"mode":"Custom","ascending":true}}"""))
        json.getJSONArray("tabOrder").put("p")
        val file = Uri.parse("content://documents/in.json")
        shadowOf(activity.contentResolver).registerInputStream(file, ByteArrayInputStream(json.toString().toByteArray()))
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, choose(screen, "Import stations", file).action)
        // The import waits in a confirmation showing the count: three exported stations plus the
        // new one make 4; the merge button closes it.
        ScreenText.waitFor(screen, "Import 4 stations", true)
        ScreenText.click(screen, "Merge into library")
        ScreenText.waitFor(screen, "Import 4 stations", false)
        ScreenText.until { ShadowToast.getTextOfLatestToast() == "Stations imported" }
        // Four titles, not five: the renamed entry replaced Jazz FM instead of being added beside
        // it.
        val titles = onLooper { (store.decodedFlow0.first() as List<*>).map { (it as Station).title } }
        assertEquals(setOf("Jazz FM 2", "Blues", "Classic", "New"), titles.toSet())
        assertEquals("Stations imported", ShadowToast.getTextOfLatestToast())
        // The Stations page shows them in the list's sort, with the playlist's and the favourites' tabs.
        ScreenText.click(screen, "Stations")
        // The favourites tab is there because station 9 came in with isFavorite true; Morning
        // comes from the imported playlist and tab order.
        ScreenText.waitFor(screen, "[Favorite stations]\n[Morning]\n", true)
        // This order matches the stations' timestamps: New copied the second entry's fields,
        // timestamp included, so it sits beside Blues and before Classic.
        ScreenText.waitFor(screen, "[Sort]\nJazz FM 2\n[Details]\nBlues\n[Details]\nNew\n[Details]\nClassic\n", true)
        ScreenText.click(screen, "Morning")
        // Morning lists only New, the single id in its stationIds.
        ScreenText.waitFor(screen, "[Sort]\nNew\n[Details]\n{}", true)
    }

    @Test
    fun aFileWithAWrongSchemaLeavesTheLibrary() {
        val screen = start()
        val file = Uri.parse("content://documents/bad.json")
        // The test expects this file to be rejected as an invalid data format without touching the
        // library.
        val bad = """{"schemaVersion":3,"app":"OmniBeat","exportedAt":"2024-01-01T00:00:00Z","stations":[],"lists":{},"playlists":[],"tabOrder":[]}"""
        shadowOf(activity.contentResolver).registerInputStream(file, ByteArrayInputStream(bad.toByteArray()))
        choose(screen, "Import stations", file)
        ScreenText.until { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Import failed: Invalid data format"))
        // Still 3: the rejected file neither replaced nor emptied the seeded stations.
        assertEquals(3, onLooper { (store.decodedFlow0.first() as List<*>).size })
    }

    @Test
    fun theTrackHistoryIsWrittenWithBlankLinesBetweenTracks() {
        val screen = start()
        // Sets the activity's log state directly instead of going through the store, so the Log
        // page shows exactly these two entries.
        activity.logEntriesState.value = listOf("Jazz FM - Tune A", "Blues - Tune B")
        ScreenText.click(screen, "Log")
        ScreenText.waitFor(screen, "Export history", true)
        val out = Uri.parse("content://documents/history.txt")
        val written = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(out, written)
        val create = choose(screen, "Export history", out)
        // The suggested name is the history prefix plus a year-month-day date, the form
        // LocalDate's text takes.
        assertTrue(create.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("omnibeat-track-history-\\d{4}-\\d{2}-\\d{2}\\.txt")))
        ScreenText.until { written.size() > 0 }
        // Entries are separated by one blank line and the file ends in a single newline: two
        // entries give exactly one blank line.
        assertEquals("Jazz FM - Tune A\n\nBlues - Tune B\n", written.toString())
    }

    @Test
    fun theExportImportPagesHistoryExportWritesTheStoredHistory() {
        val screen = start()
        // Saved through the store rather than set on the activity; the wait below makes sure the
        // activity's log state holds it before the export.
        onLooper { store.saveTrack("Jazz FM - Tune A") }
        val out = Uri.parse("content://documents/history.txt")
        val written = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(out, written)
        ScreenText.until { activity.logEntriesState.value == listOf("Jazz FM - Tune A") }
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, choose(screen, "Export history", out).action)
        ScreenText.until { written.size() > 0 }
        // A single entry gives no blank line, only its trailing newline.
        assertEquals("Jazz FM - Tune A\n", written.toString())
    }

    @Test
    fun theExportImportPagesHistoryImportAddsTheFilesTracksToTheLog() {
        val screen = start()
        val file = Uri.parse("content://documents/history.txt")
        // Two tracks separated by a blank line, the shape the history export writes; the Log page
        // then lists them with no blank line between.
        shadowOf(activity.contentResolver).registerInputStream(file, ByteArrayInputStream("A - 1\n\nB - 2\n".toByteArray()))
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, choose(screen, "Import history", file).action)
        ScreenText.until { ShadowToast.getTextOfLatestToast() == "Track history imported" }
        ScreenText.click(screen, "Log")
        ScreenText.waitFor(screen, "A - 1\nB - 2", true)
    }
}
