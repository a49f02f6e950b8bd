/*
 * Drives MainActivity's Settings page under Robolectric: each test opens Settings, clicks or types
 * by visible text through ScreenText, then checks the screen, stored values, files, started
 * intents or toasts. The store works on its own threads, so each check after a click waits with
 * waitFor or until instead of reading at once.
 */
package omnibeat.app

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import java.io.File
import kotlinx.coroutines.flow.first
import omnibeat.server.StationServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.Station
import unnamed.TrackSource

/** The Settings page's controls beside its switches, clicked through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsPageTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * A getter rather than a stored value, so after controller.recreate() it returns the new
     * activity and its views.
     */
    private val activity get() = controller.get()

    private fun screen(): View = activity.findViewById(android.R.id.content)!!

    /**
     * Clicks the view showing text, then waits until shows appears (or, with present false, is
     * gone) and returns the screen text at that moment.
     */
    private fun click(text: String, shows: String, present: Boolean = true): String {
        ScreenText.click(screen(), text)
        return ScreenText.waitFor(screen(), shows, present)
    }

    private fun stations(): List<*> = onLooper { activity.store.decodedFlow0.first() as List<*> }

    @Test
    fun bufferSizeAndDisplaySettingsAreStoredAndReadBack() {
        click("Settings", "Buffer size")
        ScreenText.type(screen(), "Buffer size", "64")
        // Clicking the text size control moves it from Normal to Large; the wait sees the new
        // label before the activity is recreated.
        click("Text size: Normal", "Text size: Large")
        controller.recreate()
        // After recreate the Buffer size field must still read 64, which ScreenText writes as {64}
        // followed by the hint.
        click("Settings", "{64} (Buffer size)")
        ScreenText.waitFor(screen(), "[Text size: Large]", true)
    }

    @Test
    fun loadingSwitchSetsTheLoadingTheStationsPageShows() {
        click("Settings", "[ ] Loading")
        click("Loading", "[x] Loading")
        click("Stations", "Loading…")
    }

    @Test
    fun resetPutsTheSettingsBackToTheirDefaults() {
        click("Settings", "Reset settings")
        click("Compact list", "[x] Compact list")
        // Waits for preferenceFlow1 to read true, so the reset below starts from a stored true and
        // not from a write still pending.
        assertTrue(ScreenText.until { onLooper { activity.store.preferenceFlow1.first() } == true })
        click("Reset settings", "[ ] Compact list")
    }

    @Test
    fun clearCacheEmptiesTheCacheWhereTheWidgetKeepsItsThumbnails() {
        val thumbnail = File(File(activity.cacheDir, "thumbnails").apply { mkdirs() }, "1").apply { writeText("png") }
        click("Settings", "Clear cache")
        // The first click only opened Settings and waited for this label; this one runs the clear.
        ScreenText.click(screen(), "Clear cache")
        // The cache directory must end empty, so the thumbnails folder goes as well, not just the
        // file inside it.
        assertTrue(ScreenText.until { activity.cacheDir.list()!!.isEmpty() })
        assertFalse(thumbnail.exists())
    }

    @Test
    fun rescanLooksTheLibraryUpInTheStationDirectoryAndStoresWhatChanged() {
        // Port 0 lets the server take a free port; the property points TrackSource at it and is
        // cleared in finally so later tests do not see it.
        val server = StationServer.start(0, File(StationServer.DEFAULT_DATA_FILE))
        System.setProperty(TrackSource.BASE_URL_PROPERTY, server.baseUrl())
        try {
            val listed = TrackSource.parseStations(TrackSource().url("/json/stations/search?name=Blue%20Note%20Jazz%201"))[0]
            // The stored copy has id 2, title Old name and the favorite flag, so the rescan must
            // replace the title with the directory's while keeping id 2 and the flag.
            onLooper { activity.store.saveTracks(listOf(listed.copy(id = "2", title = "Old name", isFavorite = true))) }
            click("Settings", "Rescan stations")
            ScreenText.click(screen(), "Rescan stations")
            assertTrue(ScreenText.until { ShadowToast.getTextOfLatestToast() == "Stations rescanned: 1 changed" })
            val station = stations().single() as Station
            assertEquals(listOf(listed.title, "2", true), listOf(station.title, station.id, station.isFavorite))
        } finally {
            server.stop()
            System.clearProperty(TrackSource.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun backupWritesTheLibraryAsTheExportDoesToTheAppsFiles() {
        onLooper {
            activity.store.saveTracks(listOf(Station("1", "Jazz FM", "http://127.0.0.1/1", listOf("jazz"), null, false,
                "2024-01-01T00:00:00Z")))
        }
        click("Settings", "Back up library")
        click("Back up library", "[Library backed up to omnibeat_library_")
        assertTrue(File(activity.filesDir, "backups").listFiles()!!.single().readText().contains("\"Jazz FM\""))
        // Once the backup is done the busy flag is back to false and progress sits at 1.
        assertEquals(listOf(false, 1f), listOf(activity.backupState.value, activity.backupProgressState.value))
    }

    @Test
    fun appSettingsOpensTheSystemsDetailsOfTheApp() {
        click("Settings", "App settings")
        ScreenText.click(screen(), "App settings")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:omnibeat.app"),
            listOf(opened.action, opened.dataString))
    }

    @Test
    fun stationDirectoryLinkOpensTheDirectory() {
        click("Settings", "Station directory")
        ScreenText.click(screen(), "Station directory")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, TrackSource().baseUrl), listOf(opened.action, opened.dataString))
    }

    @Test
    fun bindShowsTheActivitysLifecycleUntilUnbound() {
        click("Settings", "Bind lifecycle")
        click("Bind lifecycle", "Lifecycle: ON_START")
        controller.pause().stop()
        ScreenText.waitFor(screen(), "Lifecycle: ON_STOP", true)
        click("Unbind lifecycle", "Lifecycle:", false)
        // Starting again after unbinding must not bring the lifecycle line back; idling first lets
        // any posted update run.
        controller.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ScreenText.of(screen()).contains("Lifecycle:"))
    }
}
