/*
 * Checks MainActivity's station list under Robolectric against a PlaybackStore the test fills
 * before the activity starts: three stations sorted by name ascending, plus playlists added per
 * test. Tests click rows, the Sort menu, Details buttons and tabs by their text, wait for the
 * screen text to match, then read the store's flows back to confirm what was written. The screen
 * waits come first because the store writes on other threads.
 */
package omnibeat.app

import android.os.Looper
import android.view.View
import kotlinx.coroutines.flow.first
import omnibeat.app.playback.PlaybackService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PlaybackStore
import unnamed.SortMode
import unnamed.SortSetting
import unnamed.Station
import unnamed.StationSorter

@RunWith(RobolectricTestRunner::class)
class StationListTest {
    /**
     * start() fills this store before building the activity, and the tests expect the activity to
     * show what it holds.
     */
    private val store = PlaybackStore(RuntimeEnvironment.getApplication())

    /**
     * Each station's stream URL ends in its id, so a URL on screen tells which station's details
     * are open.
     */
    private fun station(id: String, title: String, added: String) =
        Station(id, title, "http://127.0.0.1/$id", listOf("jazz"), null, false, added)

    private fun start(): View {
        onLooper {
            store.saveTracks(listOf(station("1", "Jazz FM", "2024-01-02T00:00:00Z"),
                station("2", "blues radio", "2024-03-01T00:00:00Z"), station("3", "Classic", "2023-05-01T00:00:00Z")))
            store.saveSortOrder(SortSetting(SortMode.Name, false))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity.findViewById<View>(android.R.id.content)!!
    }

    @Test
    fun stationsShowInStoredOrderChoosingOnePlaysItAndDetailsOpenAndClose() {
        val screen = start()
        var text = ScreenText.waitFor(screen, "Jazz FM", true)
        // Name ascending puts blues radio before Classic, so the comparison ignores case; a plain
        // string compare would put it last.
        assertTrue(text, text.contains("[Sort]\nblues radio\n[Details]\nClassic\n[Details]\nJazz FM\n[Details]\n"))

        ScreenText.click(screen, "Classic")
        text = ScreenText.waitFor(screen, "* Classic [Details]", true)
        assertTrue(text, text.contains("Selected: Classic\n"))
        // preferenceFlow27 holds the chosen station's id, 3 for Classic.
        assertEquals("3", onLooper { store.preferenceFlow27.first() })
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(PlaybackService.ACTION_PLAY, started.action)
        assertEquals(PlaybackService::class.java.name, started.component!!.className)

        // Depth first, the first Details button is the first row's, blues radio's, so the URL
        // ending in 2 appears.
        ScreenText.click(screen, "Details")
        assertTrue(ScreenText.waitFor(screen, "http://127.0.0.1/2", true).contains("[Close]"))
        ScreenText.click(screen, "Close")
        assertFalse(ScreenText.waitFor(screen, "[Close]", false).contains("http://127.0.0.1/2"))
    }

    /** Chooses the sort mode from the menu and waits for the list to show the titles in that order. */
    private fun sort(screen: View, mode: String, vararg titles: String) {
        ScreenText.click(screen, "Sort")
        ScreenText.waitFor(screen, "[Custom]", true)
        ScreenText.click(screen, mode)
        // The trailing {} is the empty field under the list, so the wait matches the whole list in
        // order and not just a prefix.
        ScreenText.waitFor(screen, "[Sort]\n" + titles.joinToString("") { "$it\n[Details]\n" } + "{}", true)
    }

    @Test
    fun theSortMenuSortsEachTabChoosingTheActiveModeFlipsItAndCustomKeepsTheStoredOrder() {
        val screen = start()
        onLooper {
            // Every station but id 2 becomes a favorite, so the favorites tab holds Jazz FM and
            // Classic.
            store.saveTracks(store.decodedFlow0.first().let { it as List<*> }.map { (it as Station).copy(isFavorite = it.id != "2") })
            store.updateTrackList { listOf(StationSorter("g", "Evening", listOf("1", "2"), SortSetting(SortMode.Custom, false))) }
        }
        ScreenText.waitFor(screen, "[Evening]", true)
        // Name is already the active mode, so choosing it flips the order to Jazz FM, Classic,
        // blues radio; Date added then lists the oldest first, and Custom follows the stored ids
        // 1, 2, 3.
        sort(screen, "Name", "Jazz FM", "Classic", "blues radio")
        sort(screen, "Date added", "Classic", "Jazz FM", "blues radio")
        sort(screen, "Custom", "Jazz FM", "blues radio", "Classic")
        // Only gives the write time; the next line asserts the stored sort.
        ScreenText.until { onLooper { store.decodedFlow1.first() } == SortSetting(SortMode.Custom, false) }
        assertEquals(SortSetting(SortMode.Custom, false), onLooper { store.decodedFlow1.first() })

        ScreenText.click(screen, "Favorite stations")
        sort(screen, "Name", "Classic", "Jazz FM")
        ScreenText.until { onLooper { store.decodedFlow2.first() } == SortSetting(SortMode.Name, false) }
        assertEquals(SortSetting(SortMode.Name, false), onLooper { store.decodedFlow2.first() })

        ScreenText.click(screen, "Evening")
        sort(screen, "Name", "blues radio", "Jazz FM")
        // Choosing Name twice on Evening flips it: first blues radio, Jazz FM, then Jazz FM, blues
        // radio, which is stored as Name with true.
        sort(screen, "Name", "Jazz FM", "blues radio")
        assertEquals(SortSetting(SortMode.Name, true), onLooper { (store.decodedFlow5.first() as List<*>).map { (it as StationSorter).sort } }.single())
    }

    private fun playlists() = onLooper { store.decodedFlow5.first() as List<*> }.map { it as StationSorter }

    private fun stations() = onLooper { store.decodedFlow0.first() as List<*> }.map { it as Station }

    @Test
    fun favoriteInAStationsDetailsFlipsItsFlagAndTheFavoriteTabFollows() {
        val screen = start()
        ScreenText.waitFor(screen, "blues radio", true)
        // Clicks the first row's Details, blues radio's, which is why id 2 is the one favorited.
        ScreenText.click(screen, "Details")
        ScreenText.waitFor(screen, "[Favorite]", true)
        ScreenText.click(screen, "Favorite")
        // The Favorite stations tab shows only while some station is a favorite, and the button
        // now offers Unfavorite.
        assertTrue(ScreenText.waitFor(screen, "[Favorite stations]", true).contains("[Unfavorite]"))
        assertEquals(listOf("2"), stations().filter { it.isFavorite }.map { it.id })
        ScreenText.click(screen, "Unfavorite")
        assertTrue(ScreenText.waitFor(screen, "[Favorite stations]", false).contains("[Favorite]"))
        assertTrue(stations().none { it.isFavorite })
    }

    @Test
    fun removeTakesTheSelectedStationOutOfTheLibraryAndItsPlaylistAndNothingElse() {
        val screen = start()
        val evening = StationSorter("g", "Evening", listOf("1", "2"), SortSetting(SortMode.Custom, false))
        val morning = StationSorter("m", "Morning", listOf("3"), SortSetting(SortMode.Name, true))
        onLooper { store.updateTrackList { listOf(evening, morning) } }
        ScreenText.waitFor(screen, "[Morning]", true)
        ScreenText.click(screen, "blues radio")
        // Waits until the selection of id 2 is stored, so the snapshot below and the removal both
        // start from it.
        ScreenText.until { onLooper { store.preferenceFlow27.first() } == "2" }
        val before = stations()
        ScreenText.click(screen, "Details")
        ScreenText.waitFor(screen, "[Remove]", true)
        ScreenText.click(screen, "Remove")
        val text = ScreenText.waitFor(screen, "blues radio", false)
        assertFalse(text, text.contains("[Close]") || text.contains("Selected:"))
        assertEquals(before.filter { it.id != "2" }, stations())
        // Only Evening loses id 2; Morning and the other stations stay, the selected id becomes
        // null, and decodedFlow1 stays as start() stored it.
        assertEquals(listOf(evening.copy(stationIds = listOf("1")), morning), playlists())
        assertEquals(null, onLooper { store.preferenceFlow27.first() })
        assertEquals(SortSetting(SortMode.Name, false), onLooper { store.decodedFlow1.first() })
    }

    /** Stores the playlist Evening (id g, holding station 1) and opens its tab. */
    private fun openEvening(screen: View) {
        onLooper { store.updateTrackList { listOf(StationSorter("g", "Evening", listOf("1"), SortSetting(SortMode.Custom, false))) } }
        ScreenText.waitFor(screen, "[Evening]", true)
        ScreenText.click(screen, "Evening")
    }

    @Test
    fun deletePlaylistOnItsTabDropsItAndGoesBackToAllStations() {
        val screen = start()
        openEvening(screen)
        ScreenText.waitFor(screen, "[Delete playlist]", true)
        ScreenText.click(screen, "Delete playlist")
        val text = ScreenText.waitFor(screen, "Evening", false)
        // With the playlist gone the starred tab is All stations, and all three stations remain.
        assertTrue(text, text.contains("[* All stations]\n"))
        assertTrue(playlists().isEmpty())
        assertEquals(3, stations().size)
    }

    @Test
    fun theChosenTabIsStoredAndTheNextStartOpensItOrAllStationsOnceItsPlaylistIsGone() {
        val screen = start()
        openEvening(screen)
        // The chosen tab's id g must be stored before a new activity is started.
        ScreenText.until { onLooper { store.preferenceFlow26.first() } == "g" }
        fun restart() = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(android.R.id.content)!!
        ScreenText.waitFor(restart(), "[* Evening]", true)
        // removeStation is given the playlist's id g, so the stored tab now names a playlist that
        // no longer exists.
        onLooper { store.removeStation("g") }
        val again = restart()
        ScreenText.waitFor(again, "Jazz FM", true)
        // The stored tab is read on its own; give it the time the start command gives a step.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(ScreenText.of(again).contains("[* All stations]\n"))
    }
}
