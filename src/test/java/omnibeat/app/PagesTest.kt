/*
 * Robolectric tests of MainActivity's pages, driven and checked through their visible text. One
 * activity controller is built per test instance, and the getters always read its current
 * activity, so they still work after recreate. Helpers seed the store on the looper, click and
 * wait for text, and poll stored values until a predicate holds. The tests cover settings that
 * survive recreation, playlist editing and selection, the favourites, log, about and Translation
 * pages, title lookups against a local station server, the export counts, and dragging the sleep
 * timer.
 */
package omnibeat.app

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import java.io.File
import kotlinx.coroutines.flow.first
import omnibeat.server.StationServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SleepTimerFreePosition
import unnamed.SortKeyPlaylist
import unnamed.SortMode
import unnamed.SortSetting
import unnamed.Station
import unnamed.StationSorter
import unnamed.TrackSource

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    /**
     * Built as the test instance is created, so each test starts with an activity that has already
     * been through setup.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun screen(): View = controller.get().findViewById<View>(android.R.id.content)!!

    /**
     * A getter rather than a stored value, so after controller.recreate() it refers to the new
     * activity.
     */
    private val activity get() = controller.get()

    private fun station(id: String, title: String) =
        Station(id, title, "http://127.0.0.1/$id", listOf("jazz"), null, id == "1", "2024-01-0${id}T00:00:00Z")

    /**
     * Seeds the stations and replaces the groups with one group, g named Evening, holding station
     * 2 with a Name sort and false flag.
     */
    private fun library(vararg stations: Station) = onLooper {
        activity.store.saveTracks(stations.toList())
        activity.store.updateTrackList { listOf(StationSorter("g", "Evening", listOf("2"), SortSetting(SortMode.Name, false))) }
    }

    /** The stored groups once the test holds for them. */
    private fun storedGroups(test: (List<*>) -> Boolean) = stored({ activity.store.decodedFlow5.first() as List<*> }, test)

    /** Reads the store until the test holds, running the main looper between reads (saves may post to it). */
    private fun <T> stored(read: suspend () -> T, test: (T) -> Boolean): T {
        // The read before polling covers a value that already holds, and the returned value is the
        // same read the predicate accepted.
        var value = onLooper { read() }
        ScreenText.until { value = onLooper { read() }; test(value) }
        return value
    }

    /** Clicks the text and waits for the screen to show the other (or no longer show it). */
    private fun click(text: String, shows: String, present: Boolean = true): String {
        ScreenText.click(screen(), text)
        return ScreenText.waitFor(screen(), shows, present)
    }

    @Test
    fun settingsSwitchesFlipAndStayStoredAfterTheActivityIsRecreated() {
        val switches = listOf("Compact list", "Show details", "Show icons", "Auto play", "Resume playback",
            "Play in background", "Notifications", "Keep screen on", "Equalizer", "Crossfade", "Low data", "Recording",
            "Sleep timer", "Statistics", "Cache", "Translation", "Import settings", "Debug mode")
        click("Settings", "Debug mode")
        // Waiting for the checked mark after each click keeps one toggle from being overtaken by
        // the next.
        for (label in switches) click(label, "[x] $label")
        // Recreating replaces the activity, so the checks below pass only if every switch value
        // was stored rather than held by the old instance.
        controller.recreate()
        click("Settings", "Debug mode")
        // Polls until all switches read back checked, since the stored values may arrive after the
        // page first draws.
        ScreenText.until { switches.all { ScreenText.of(screen()).contains("[x] $it") } }
        val text = ScreenText.of(screen())
        for (label in switches) assertTrue(text, text.contains("[x] $label"))
    }

    @Test
    fun aNewPlaylistIsEditedFromItsTabAndSelectedIntoTheSelectionSheet() {
        onLooper { activity.store.saveTracks(listOf(station("1", "Jazz FM"), station("2", "Blues"))) }
        ScreenText.waitFor(screen(), "Blues", true)
        ScreenText.type(screen(), "Playlist name", "Evening")
        click("New playlist", "[Evening]")
        click("Evening", "[* Evening]")
        click("Add stations", "Evening: add")
        click("Blues", "[x] Blues")
        click("Done", "Evening: add", false)
        // Polls until exactly one group exists whose ids are just 2, the Blues station.
        var group = storedGroups { (it.singleOrNull() as StationSorter?)?.stationIds == listOf("2") }.single() as StationSorter
        assertEquals(listOf("2"), group.stationIds)
        // Done also leaves edit mode.
        assertNull(activity.editModeState.value)

        click("Remove stations", "Evening: remove")
        ScreenText.toggle(screen(), "Blues")
        ScreenText.waitFor(screen(), "[x] Blues", true)
        click("Done", "Evening: remove", false)
        group = storedGroups { (it.single() as StationSorter).stationIds.isEmpty() }.single() as StationSorter
        assertEquals(emptyList<String>(), group.stationIds)

        click("Add stations", "Evening: add")
        click("Jazz FM", "[x] Jazz FM")
        click("Cancel", "Evening: add", false)
        // Cancel drops the Jazz FM pick: the stored groups still equal the empty group read
        // before.
        assertEquals(listOf(group), storedGroups { true })

        click("Select playlist", "Evening\n[Clear selection]")
        click("Clear selection", "Clear selection", false)
        assertNull(activity.selectionState.value)
    }

    @Test
    fun favouritesLogAboutAndPlaylistPagesShowTheirContentAndThePlaylistPageReorders() {
        library(station("1", "Jazz FM"), station("2", "Blues"))
        onLooper { activity.store.saveTrack("Song A") }
        click("Favorites", "Favorites\nJazz FM\n")
        assertFalse(ScreenText.of(screen()).contains("Blues"))
        click("Log", "[Export history]\nSong A")
        click("About", "OmniBeat – Internet radio")
        // The Translation page has no drawer entry until its setting is on, so the test sets the
        // screen state directly.
        activity.screenState.value = SortKeyPlaylist.INSTANCE
        ScreenText.waitFor(screen(), "[Evening]", true)
        click("Evening", "[* Evening]\nBlues\n[Translate]\n[Save]\n[ ] Load\nhttp://127.0.0.1/1\nhttp://127.0.0.1/2\n[Up]")
        // Up moves the second row above the first; the stored order then polls until it reads 2
        // then 1.
        click("Up", "http://127.0.0.1/2\nhttp://127.0.0.1/1\n[Up]")
        assertEquals(listOf("2", "1"), stored({ activity.store.decodedFlow0.first() as List<*> }) {
            it.map { (it as Station).id } == listOf("2", "1")
        }.map { (it as Station).id })
    }

    @Test
    fun translationLooksTheTitlesUpSaveStoresThemAndAFailureShowsTranslationFailed() {
        // Port 0 lets the server take a free port; pointing the activity's source at its base URL
        // makes Translate look titles up there.
        val server = StationServer.start(0, File(StationServer.DEFAULT_DATA_FILE))
        activity.trackSource.baseUrl = server.baseUrl()
        val listed = TrackSource.parseStations(activity.trackSource.url("/json/stations/search?name=Blue%20Note%20Jazz%201"))
        // A real listed entry is renamed, so only the lookup can bring its title back.
        val old = listed.first { it.title == "Blue Note Jazz 1" }.copy(id = "2", title = "Old name")
        library(old)
        // The predicate always holds, so each call returns the first read of the stored titles.
        val title = { stored({ activity.store.decodedFlow0.first() as List<*> }) { true }.map { (it as Station).title } }
        activity.screenState.value = SortKeyPlaylist.INSTANCE
        ScreenText.waitFor(screen(), "[Evening]", true)
        click("Evening", "Old name")
        // Save with no draft changes nothing.
        click("Save", "Old name")
        // Saving with no draft leaves saving false and the stored title unchanged.
        assertEquals(listOf(false, listOf("Old name")), listOf(activity.playlistSavingState.value, title()))
        // The lookup's titles are the draft the page shows; the store has them once saved.
        click("Translate", "Blue Note Jazz 1\n[Translate]\n[Save]\n[ ] Load\n${old.streamUrl}")
        // The toast already reports an update while the store still holds Old name: the looked-up
        // titles are a draft until Save.
        assertEquals(listOf("Stations updated", listOf("Old name")), listOf(ShadowToast.getTextOfLatestToast(), title()))
        ScreenText.click(screen(), "Save")
        assertTrue(ScreenText.until { title() == listOf("Blue Note Jazz 1") })
        assertTrue(ScreenText.until { activity.playlistSavingState.value == false && activity.playlistDraftState.value == null })
        click("Stations", "Blue Note Jazz 1\n[Details]")
        // With the server stopped, the next Translate must fail, show the error and leave
        // refreshing false.
        server.stop()
        activity.screenState.value = SortKeyPlaylist.INSTANCE
        ScreenText.waitFor(screen(), "[Translate]", true)
        click("Translate", "[Translation failed: ")
        assertEquals(false, activity.playlistRefreshingState.value)
    }

    @Test
    fun translationPagesLoadSwitchShowsThePageLoading() {
        library(station("1", "Jazz FM"), station("2", "Blues"))
        activity.screenState.value = SortKeyPlaylist.INSTANCE
        ScreenText.waitFor(screen(), "[ ] Load", true)
        // Turning Load on adds the loading line above the list; turning it off removes it again.
        click("Load", "[x] Load\nLoading…\nhttp://127.0.0.1/1\nhttp://127.0.0.1/2\n[Up]")
        click("Load", "[ ] Load\nhttp://127.0.0.1/1\n")
    }

    @Test
    fun aboutsDismissGoesBackToTheStationsPage() {
        click("About", "[Dismiss]")
        click("Dismiss", "* Stations")
        assertEquals(false, activity.infoDismissState.value)
    }

    /** Runs the main looper until the value is there, for at most 10 s. */
    private fun <T> until(value: () -> T?): T {
        // Returns the first non-null value; a timeout fails the test instead of returning null.
        var found: T? = null
        if (!ScreenText.until { found = value(); found != null }) throw AssertionError("timed out")
        return found!!
    }

    @Test
    fun exportImportPageShowsTheCountsAndItsButtons() {
        library(station("1", "Jazz FM"), station("2", "Blues"))
        // Two stations, one favourite (station 1) and one playlist (Evening), as library seeds
        // them.
        click("Export/Import", "2 stations, 1 favorites, 1 playlists\n[Export stations]\n[Import stations]")
    }

    @Test
    fun theTimerDialogOpensFromTheTopBarAndTheTimerPlacedFreelyIsDraggedAndStored() {
        click("Timer", "[Start]")
        click("Close", "[Start]", false)
        click("Settings", "Debug mode")
        // Turning on the Sleep timer setting adds the position choice; picking it puts the timer
        // text on the screen.
        click("Sleep timer", "[Timer at: End]")
        click("Timer at: End", "Sleep timer 0:00")
        val timer = ScreenText.find(screen(), "Sleep timer 0:00").parent as View
        // Touch events use screen coordinates, so the host's on-screen origin is added to the
        // target a quarter across and three quarters down.
        val origin = IntArray(2).also { activity.host.getLocationOnScreen(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // Down, move and up all go to the same point, so the drag ends at that point.
            timer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, origin[0] + activity.host.width / 4f,
                origin[1] + activity.host.height * 3 / 4f, 0))
        }
        // The store keeps it, and the activity reads it back.
        val dropped = until { activity.freePositionState.value.takeIf { it != SleepTimerFreePosition() } }
        // The position is stored as fractions of the host's size: width/4 and height*3/4 read back
        // as 0.25 and 0.75.
        assertEquals(SleepTimerFreePosition(0.25f, 0.75f), dropped)
    }
}
