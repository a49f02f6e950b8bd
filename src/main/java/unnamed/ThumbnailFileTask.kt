package unnamed

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Downloads the artwork of the station [key] names into its file under the app's cache, named by
 * the key, and gives that file; a station without artwork gives it undownloaded. A URL that cannot
 * be fetched throws. The completion and kind are those of the compiled lambda this block stands for.
 */
class ThumbnailFileTask(
    private val context: Context,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val file = File(File(context.cacheDir, "thumbnails"), key)
        val stations = PlaybackStore(context).decodedFlow0.first() as List<*>
        val url = (stations.firstOrNull { (it as Station).id == key } as Station?)?.imageUrl ?: return file
        file.parentFile!!.mkdirs()
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            @Suppress("UNCHECKED_CAST")
            (StationLoader(connection, file, null, 7.toByte()) as suspend (CoroutineScope) -> Any?)(scope)
        } finally {
            connection.disconnect()
        }
        return file
    }
}
