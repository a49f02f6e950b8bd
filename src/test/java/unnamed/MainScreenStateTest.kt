/*
 * Tests StateTask, which runs one of several main-screen actions picked by its last argument,
 * reading and writing the Compose states it is given. The cases cover exporting the track history
 * as text, choosing which tabs are shown, the tab the pager selects, and submitting a search.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MainScreenStateTest {
    /**
     * Builds a station that differs only in its favorite flag.
     */
    private fun station(favorite: Boolean) = Station("a", "A", "http://s/a", emptyList(), null, favorite, "2024-01-01T00:00:00Z")

    @Test
    fun trackHistoryExportAsksForADatedTxtFileAndSeparatesTracksByBlankLines() {
        val names = ArrayList<Any?>()
        val launcher = object : ActivityResultLauncher {
            override fun launch(input: Any?) {
                names.add(input)
            }
        }
        val history = mutableStateOf<Any?>(listOf("Song A", "Song B"))
        val text = mutableStateOf<Any?>(null)
        StateTask(launcher, history, text, 0x0c).invoke()
        // The tracks are separated by a blank line and the text ends with a single newline. An
        // empty history gives an empty text.
        assertEquals("Song A\n\nSong B\n", text.value)
        // The launcher is handed the file name, which carries today's date and a .txt ending.
        assertEquals(listOf("omnibeat-track-history-" + LocalDate.now() + ".txt"), names)

        history.value = emptyList<String>()
        StateTask(launcher, history, text, 0x0c).invoke()
        assertEquals("", text.value)
    }

    @Test
    fun favoritesTabIsShownOnlyWithAFavoriteOrWhenAskedForAndThePagerPicksTheCurrentTab() {
        val playlist = SortKeyCustom("p1")
        val tabs = mutableStateOf<Any?>(listOf(SortKeyNone.INSTANCE, playlist))
        val showEmpty = mutableStateOf<Any?>(false)
        val stations = mutableStateOf<Any?>(listOf(station(false)))
        // With no favorite station, the SortKeyNone tab is dropped and only the playlist remains.
        assertEquals(listOf(playlist), StateTask(tabs, showEmpty, stations, 0x0d).invoke())
        stations.value = listOf(station(false), station(true))
        assertEquals(listOf(SortKeyNone.INSTANCE, playlist), StateTask(tabs, showEmpty, stations, 0x0d).invoke())
        stations.value = emptyList<Station>()
        showEmpty.value = true
        // Setting showEmpty brings the tab back even when there are no stations at all.
        assertEquals(listOf(SortKeyNone.INSTANCE, playlist), StateTask(tabs, showEmpty, stations, 0x0d).invoke())

        var page = 1
        val pager = object : ScrollerImpl {
            override fun currentPageOffsetFraction() = 0f
            override fun currentPage() = page
            override fun scrollToPage(page: Int) {}
        }
        val selected = mutableStateOf<Any?>(SortKeyNone.INSTANCE)
        // Page 1 is the playlist's tab, so the playlist is picked.
        assertEquals(playlist, StateTask(pager, tabs, selected, 0x0e).invoke())
        page = 5
        // Page 5 is past both tabs, so the current selection, SortKeyNone, is kept.
        assertEquals(SortKeyNone.INSTANCE, StateTask(pager, tabs, selected, 0x0e).invoke())
        selected.value = SortKeyCustom("gone")
        page = 0
        // When the selection is not among the tabs, page 0 still returns that selection unchanged.
        assertEquals(SortKeyCustom("gone"), StateTask(pager, tabs, selected, 0x0e).invoke())
    }

    @Test
    fun searchSubmitTrimsTheQueryClearsTheErrorAndRunsTheSearch() {
        var runs = 0
        val query = mutableStateOf<Any?>("  jazz ")
        val error = mutableStateOf<Any?>("Search failed")
        StateTask({ runs++ }, query, error, 0x0f).invoke()
        // The padded query is trimmed before the search runs, and the error is cleared.
        assertEquals("jazz", query.value)
        assertNull(error.value)
        assertEquals(1, runs)
    }
}
