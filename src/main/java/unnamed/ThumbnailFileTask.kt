package unnamed

import android.content.Context
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The file a station's artwork thumbnail is kept in, under the app's files, named by its key. The
 * completion and kind are those of the compiled lambda this block stands for.
 */
class ThumbnailFileTask(
    private val context: Context,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File = File(File(context.filesDir, "thumbnails"), key)
}
