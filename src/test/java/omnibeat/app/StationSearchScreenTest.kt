/*
 * Runs the app's station search end to end under Robolectric against a real StationServer, whose
 * base URL reaches TrackSource through a system property set before each activity is built. Each
 * test drives the screen by its visible text through ScreenText. Each test reads or seeds the
 * PlaybackStore through onLooper, so store calls run off the main thread while its looper keeps
 * turning. The tests cover a search filtered by name and tag, adding a result to the library,
 * paging with Load more, a page that fails, and a result joining the playlist whose tab is open.
 */
package omnibeat.app

import android.view.View
import java.io.File
import kotlinx.coroutines.flow.first
import omnibeat.server.StationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import unnamed.PlaybackStore
import unnamed.SortMode
import unnamed.SortSetting
import unnamed.Station
import unnamed.StationSorter
import unnamed.TrackSource

@RunWith(RobolectricTestRunner::class)
class StationSearchScreenTest {
    /**
     * Port 0 lets the system pick a free port. JUnit builds a new instance for each test, so each
     * test gets its own server, and stop shuts it down afterwards.
     */
    private val server = StationServer.start(0, File(StationServer.DEFAULT_DATA_FILE))

    @After
    fun stop() {
        server.stop()
        // Cleared so a later test cannot reach an already stopped server through a stale base URL.
        System.clearProperty(TrackSource.BASE_URL_PROPERTY)
    }

    private fun start(): View {
        // Set before the activity is built, so the screen's first load already goes to this test's
        // server.
        System.setProperty(TrackSource.BASE_URL_PROPERTY, server.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.findViewById<View>(android.R.id.content)!!
        // The false flag waits for the text to disappear, so the first load has finished before
        // the test types or clicks.
        ScreenText.waitFor(screen, "Loading…", false)
        return screen
    }

    @Test
    fun aNameAndATagListTheMatchingStationsAndOneIsAddedByAClick() {
        val screen = start()
        ScreenText.type(screen, "Search stations", " night ")
        ScreenText.type(screen, "Tags", "rock")
        ScreenText.click(screen, "Search")
        val text = ScreenText.waitFor(screen, "Night Jazz 17", true)
        assertTrue(text, text.contains("[Search]\n[Library]\nNight Jazz 41\njazz, rock\nNight Jazz 65\n"))
        // The padded query still matches. The five Night Jazz results are fewer than the 50 a page
        // holds in the paging test, so no Load more or Sort appears under Search.
        assertEquals(5, text.lines().count { it.startsWith("Night Jazz") })
        assertFalse(text, text.contains("Classical") || text.contains("[Load more]") || text.contains("[Sort]"))
        ScreenText.click(screen, "Night Jazz 41")
        val store = PlaybackStore(RuntimeEnvironment.getApplication())
        // The store is read through onLooper, which keeps the main looper turning while the read
        // waits.
        fun library() = onLooper { store.decodedFlow0.first() } as List<*>
        // Adding a station reaches the store asynchronously, so this polls until the library holds
        // it.
        ScreenText.until { library().isNotEmpty() }
        assertEquals(listOf("Night Jazz 41"), library().map { (it as Station).title })
        ScreenText.click(screen, "Library")
        assertTrue(ScreenText.waitFor(screen, "[Sort]", true).contains("Night Jazz 41\n[Details]"))
    }

    @Test
    fun loadMoreAppendsTheNextPageAndAServerErrorKeepsTheList() {
        val screen = start()
        ScreenText.click(screen, "Search")
        fun rows(text: String) = text.lines().count { it.contains(", ") }
        // Each shown station has a tag line such as "jazz, rock", so counting lines that contain
        // ", " counts stations: the first page holds 50.
        assertEquals(50, rows(ScreenText.waitFor(screen, "[Load more]", true)))
        ScreenText.click(screen, "Load more")
        // Waits until Load more no longer follows Blue Note Jazz 49, that is, until the second
        // page is appended below it, giving 100 rows.
        val text = ScreenText.waitFor(screen, "Blue Note Jazz 49\njazz, rock\n[Load more]", false)
        assertEquals(100, rows(text))
        assertTrue(text, text.contains("Blue Note Jazz 49\njazz, rock\n"))
        // With the server gone the shown stations stay, and the failure is told.
        server.stop()
        ScreenText.click(screen, "Load more")
        ScreenText.until { ShadowToast.getTextOfLatestToast() != null }
        val failed = ScreenText.of(screen)
        // Everything below the tab row is the same as before the failed page.
        assertEquals(text.substringAfter("[Library]"), failed.substringAfter("[Library]"))
        // The error's text shows under Search.
        assertFalse(failed, failed.contains("[Search]\n[Library]"))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_search_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aResultAddedWhileAPlaylistsTabIsOpenAlsoJoinsThatPlaylist() {
        val store = PlaybackStore(RuntimeEnvironment.getApplication())
        // Seeds one custom-sorted playlist before the activity starts, so its tab is shown from
        // the first load.
        onLooper { store.updateTrackList { listOf(StationSorter("g", "Evening", emptyList(), SortSetting(SortMode.Custom, false))) } }
        val screen = start()
        ScreenText.waitFor(screen, "[Evening]", true)
        ScreenText.click(screen, "Evening")
        ScreenText.type(screen, "Search stations", "night")
        ScreenText.click(screen, "Search")
        ScreenText.waitFor(screen, "Night Jazz 41", true)
        ScreenText.click(screen, "Night Jazz 41")
        fun playlist() = onLooper { store.decodedFlow5.first() as List<*> }.single() as StationSorter
        // Polls until the click has reached the playlist, then checks that the one station in the
        // library is the one the playlist now lists.
        ScreenText.until { playlist().stationIds.isNotEmpty() }
        val added = onLooper { store.decodedFlow0.first() as List<*> }.single() as Station
        assertEquals("Night Jazz 41", added.title)
        assertEquals(listOf(added.id), playlist().stationIds)
    }
}
