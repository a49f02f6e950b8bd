package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.json.JSONArray

/** One query parameter; its value is URL-encoded when the query is built. */
class QueryParam(@JvmField val name: String, @JvmField val value: String)

/** A country or a language as the search offers it: its code (blank for languages) and name. */
class CountryInfo(@JvmField val code: String, @JvmField val name: String)

/** The orders the station API sorts a search by, with the key it takes. */
enum class StationOrder(@JvmField val key: String) {
    Name("name"),
    Votes("votes"),
    ClickCount("clickcount"),
    Bitrate("bitrate"),
    Country("country"),
    Random("random")
}

/** A station search: the fields of the search form and the offset of the page asked for. */
data class StationQuery(
    @JvmField val name: String = "",
    @JvmField val tags: String = "",
    @JvmField val country: CountryInfo? = null,
    @JvmField val language: CountryInfo? = null,
    @JvmField val order: StationOrder = StationOrder.Votes,
    @JvmField val reverse: Boolean = true,
    @JvmField val showBroken: Boolean = false,
    @JvmField val bitrateMin: Int? = null,
    @JvmField val bitrateMax: Int? = null,
    @JvmField val offset: Int = 0
) {
    /** The same search from another offset, for the next page. */
    fun atOffset(offset: Int): StationQuery = copy(offset = offset)
}

/** The search's repository and its pager: the search client, and the query whose pages are shown. */
typealias BeatportRepository = TrackSource
typealias PlaintextPager = StationQuery

/**
 * The client of the station API. Its base URL is a setting: the system property
 * "omnibeat.api.baseUrl" when set, else the public API.
 */
class TrackSource @JvmOverloads constructor(
    @JvmField var baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL
) : StationClient {
    /** The directory's station at the stream URL (StationLoader's by-URL lookup), for its title; blocking. */
    override fun stationByUrl(url: String): StationInfo? = runBlocking { stationAt(url) }?.let { StationInfo(it.title) }

    /** The query string of the parameters, each name=value with the value URL-encoded. */
    fun query(params: List<*>): String = params.joinToString("&") {
        val param = it as QueryParam
        param.name + "=" + URLEncoder.encode(param.value, "UTF-8")
    }

    /** GETs the path under the base URL and returns the body; a status other than 2xx throws. */
    fun url(path: String): String {
        val connection = URL(baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.setRequestProperty("User-Agent", "OmniBeat")
            connection.setRequestProperty("Accept", "application/json")
            val status = connection.responseCode
            if (status !in 200..299) throw IOException("HTTP $status")
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val BASE_URL_PROPERTY = "omnibeat.api.baseUrl"
        const val DEFAULT_BASE_URL = "https://all.api.radio-browser.info"
        private const val TIMEOUT_MILLIS = 15_000

        /**
         * The API's stations as the app's: id from stationuuid, title from name, the resolved
         * stream URL when there is one, tags split at commas, the favicon as image. Entries with
         * no name or no URL are skipped; the date added is now.
         */
        @JvmStatic
        fun parseStations(json: String): List<Station> {
            val array = JSONArray(json)
            val now = Instant.now().toString()
            val stations = ArrayList<Station>(array.length())
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                val title = item.optString("name").trim()
                val streamUrl = item.optString("url_resolved").trim().ifEmpty { item.optString("url").trim() }
                if (title.isEmpty() || streamUrl.isEmpty()) continue
                val id = item.optString("stationuuid").trim()
                val tags = item.optString("tags").split(",").map { it.trim() }.filter { it.isNotEmpty() }
                val imageUrl = item.optString("favicon").trim().ifEmpty { null }
                stations.add(Station(id, title, streamUrl, tags, imageUrl, false, now))
            }
            return stations
        }
    }
}
