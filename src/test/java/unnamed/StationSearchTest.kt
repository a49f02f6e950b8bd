/*
 * Tests station search, paging, stream-URL lookup and download against a local StationServer
 * loaded from its default data file. The loader and action classes are suspend blocks, so run
 * casts each one and executes it with runBlocking. Results are read back from the return value or
 * from the MutableState holders passed in. The data file has 130 stations spread over five
 * countries, with every tenth one broken, and the assertions derive their counts from that.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import omnibeat.app.R
import omnibeat.server.StationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StationSearchTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the OS choose; the real port is then read back through baseUrl.
     */
    private val server = StationServer.start(0, File(StationServer.DEFAULT_DATA_FILE))
    private val source = TrackSource(server.baseUrl())

    @After
    fun stop() = server.stop()

    @Suppress("UNCHECKED_CAST")
    private fun run(block: Any): Any? = runBlocking(block = block as suspend CoroutineScope.() -> Any?)

    @Suppress("UNCHECKED_CAST")
    private fun search(query: StationQuery) = run(StationLoader(source, query, null, 5)) as List<Station>

    /** The data file's station n is in country (n - 1) % 5 and is broken when n % 10 == 0. */
    private fun number(station: Station) = station.title.substringAfterLast(' ').toInt()

    @Test
    fun searchFiltersByNameTagsCountryAndBrokenState() {
        // The spaces around the name are trimmed, and the empty entries in the tag list are
        // dropped.
        val found = search(StationQuery(name = " jazz ", tags = " rock, ,"))
        assertTrue(found.isNotEmpty())
        assertTrue(found.all { "jazz" in it.title.lowercase() && "rock" in it.tags })
        // Blank tags send no tagList, so they match like no tags at all.
        assertEquals(search(StationQuery(name = "jazz")).map { it.id }, search(StationQuery(name = "jazz", tags = " , ")).map { it.id })
        // The country code wins over the name.
        val french = search(StationQuery(country = CountryInfo("FR", "Germany"), showBroken = true))
        // Country index 1 holds stations 2, 7, up to 127, which is 26 stations. None of them is a
        // multiple of 10, so showBroken adds nothing here.
        assertEquals(26, french.size)
        assertTrue(french.all { (number(it) - 1) % 5 == 1 })
        // A blank code falls back to the country name, which here selects index 0.
        assertTrue(search(StationQuery(country = CountryInfo(" ", "Germany"))).all { (number(it) - 1) % 5 == 0 })
        // Broken stations only come when asked for.
        assertFalse(search(StationQuery()).any { number(it) % 10 == 0 })
        assertTrue(search(StationQuery(showBroken = true)).any { number(it) % 10 == 0 })
    }

    private fun loadMore(repository: TrackSource, query: StationQuery, shown: MutableState<Any?>, more: MutableState<Any?>, error: MutableState<Any?>, loading: MutableState<Any?>) {
        run(SearchLoadMoreAction(repository, query, shown, more, context.resources, context, error, loading, null))
    }

    @Test
    fun loadMoreAppendsTheNextPageUntilAShortOne() {
        val query = StationQuery(order = StationOrder.Name, reverse = false)
        // The holder starts with the first page, as a plain search returns it.
        val shown = SnapshotValue(search(query))
        val more = SnapshotValue(true)
        val error = SnapshotValue(null)
        val loading = SnapshotValue(true)
        loadMore(source, query, shown, more, error, loading)
        @Suppress("UNCHECKED_CAST")
        var stations = shown.value as List<Station>
        assertEquals(100, stations.size)
        // A distinct count equal to the size shows that pages do not overlap.
        assertEquals(100, stations.map { it.id }.toSet().size)
        assertEquals(true, more.value)
        assertEquals(false, loading.value)
        loadMore(source, query, shown, more, error, loading)
        @Suppress("UNCHECKED_CAST")
        stations = shown.value as List<Station>
        // 130 stations, 13 of them broken: the third page is short.
        assertEquals(117, stations.size)
        assertEquals(false, more.value)
        assertNull(error.value)

        // A server error keeps the list and reports itself.
        loading.value = true
        // Every request under this prefix gets a 404.
        loadMore(TrackSource(server.baseUrl() + "/missing"), query, shown, more, error, loading)
        assertEquals(stations, shown.value)
        assertEquals("HTTP 404", error.value)
        assertEquals(context.getString(R.string.toast_search_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(false, loading.value)
    }

    @Test
    fun lookupByStreamUrl() {
        val station = search(StationQuery(name = "Harbor"))[0]
        // The stream URL is padded with spaces, so the lookup must trim it. This mode returns one
        // Station or null.
        val found = run(StationLoader(source, " ${station.streamUrl} ", null, 4)) as Station
        assertEquals(station.id, found.id)
        assertNull(run(StationLoader(source, server.baseUrl() + "/stream/none.mp3", null, 4)))
    }

    @Test
    fun downloadReplacesAnEarlierPartialFile() {
        val file = File(context.cacheDir, "stream.part")
        // The file is pre-filled with 40,000 bytes, so any bytes left over would change what is
        // read back.
        file.writeBytes(ByteArray(40_000) { 1 })
        // A station's stream never ends, so the download is a search answer shorter than the file.
        val url = URL(server.baseUrl() + "/json/stations/search?name=Night&limit=2")
        run(StationLoader(url.openConnection() as HttpURLConnection, file, null, 7))
        // Matching a fresh fetch of the same URL shows the old content was replaced rather than
        // appended to or partly overwritten.
        assertEquals(url.readText(), file.readText())
    }
}
