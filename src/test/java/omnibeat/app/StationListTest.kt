package omnibeat.app

import android.view.View
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class StationListTest {
    private val store = PlaybackStore(RuntimeEnvironment.getApplication())

    private fun station(id: String, title: String, added: String) =
        Station(id, title, "http://127.0.0.1/$id", listOf("jazz"), null, false, added)

    private fun start(): View {
        runBlocking {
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
        assertTrue(text, text.contains("[Sort]\nblues radio\n[Details]\nClassic\n[Details]\nJazz FM\n[Details]\n"))

        ScreenText.click(screen, "Classic")
        text = ScreenText.waitFor(screen, "* Classic [Details]", true)
        assertTrue(text, text.endsWith("Selected: Classic\n"))
        assertEquals("3", runBlocking { store.preferenceFlow27.first() })
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(PlaybackService.ACTION_PLAY, started.action)
        assertEquals(PlaybackService::class.java.name, started.component!!.className)

        ScreenText.click(screen, "Details")
        assertTrue(ScreenText.waitFor(screen, "http://127.0.0.1/2", true).contains("[Close]"))
        ScreenText.click(screen, "Close")
        assertFalse(ScreenText.waitFor(screen, "[Close]", false).contains("http://127.0.0.1/2"))
    }

    @Test
    fun orderChosenFromTheSortMenuIsStored() {
        val screen = start()
        ScreenText.waitFor(screen, "Jazz FM", true)
        ScreenText.click(screen, "Sort")
        ScreenText.waitFor(screen, "Date added", true)
        ScreenText.click(screen, "Date added")
        val text = ScreenText.waitFor(screen, "[Sort]\nblues radio\n[Details]\nJazz FM\n[Details]\nClassic", true)
        assertFalse(text, text.contains("Date added"))
        // The store's write runs after the screen has changed, so the test waits for it.
        val expected = SortSetting(SortMode.DateAdded, true)
        ScreenText.until { runBlocking { store.decodedFlow1.first() } == expected }
        assertEquals(expected, runBlocking { store.decodedFlow1.first() })
    }
}
