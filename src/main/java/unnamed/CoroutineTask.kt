/*
 * Each function captures its arguments and returns a suspend lambda, most with a CoroutineScope
 * receiver, for a caller to launch later, so nothing runs until that lambda is invoked. Most
 * lambdas forward to one call on a repository, service, model, animator or scroller, and the
 * functions share no state. loadThumbnail does real work: it resolves a file on the IO dispatcher,
 * reads only the image bounds, then picks a power-of-two sample size before decoding.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.view.textclassifier.TextClassifier
import androidx.glance.session.SessionWorker
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import omnibeat.app.R
import omnibeat.app.playback.PlaybackService

object CoroutineTask {
    fun removeStation(repository: StationRepository, ref: StationRef): suspend CoroutineScope.() -> Unit = {
        repository.removeStation(ref.id)
    }

    /**
     * Fetches station info on the IO dispatcher; a missing info object and a blank title both
     * yield null.
     */
    fun stationTitle(client: StationClient, station: Station): suspend CoroutineScope.() -> String? = {
        val info = withContext(Dispatchers.IO, StationInfoRequest(client, station.streamUrl, null, 4)) as StationInfo?
        info?.title?.takeIf { it.isNotBlank() }
    }

    fun <T> withTextClassifier(
        textClassifier: TextClassifier?,
        block: suspend (TextClassifier) -> T,
    ): suspend CoroutineScope.() -> T? = {
        if (textClassifier != null) block(textClassifier) else null
    }

    /**
     * A null path is ignored; otherwise PathTask runs in a child coroutineScope, so the lambda
     * returns only after it finishes.
     */
    fun handlePath(service: PlaybackService): suspend (String?) -> Unit = { path ->
        if (path != null) {
            coroutineScope(PathTask(service, path, null, 24))
        }
    }

    fun selectStation(service: PlaybackService, station: Station): suspend CoroutineScope.() -> Unit = {
        service.repository.selectStation(station.id)
    }

    fun setFlag(selected: Boolean, model: PageViewModel, key: String): suspend CoroutineScope.() -> Unit = {
        if (selected) {
            model.selectedKeys.add(key)
        } else {
            model.selectedKeys.remove(key)
        }
    }

    /**
     * The collector gets the owner and the running scope before collection starts; collect
     * suspends until the state flow completes.
     */
    fun collectState(owner: StateOwner): suspend CoroutineScope.() -> Unit = {
        val collector = FlowTask(5)
        collector.owner = owner
        collector.scope = this
        owner.state.flow.collect(collector)
    }

    /**
     * A reversed request passes a direction of -1 instead of 1 along with the offset.
     */
    fun scrollByRequest(request: ScrollRequest, node: ScrollNode): suspend CoroutineScope.() -> Unit = {
        val direction = if (request.reversed) -1.0f else 1.0f
        node.scroller.scrollBy(Offsets.times(direction, request.offset), false)
    }

    fun runSession(worker: SessionWorker, entry: SessionEntry): suspend CoroutineScope.() -> Unit = {
        val sessions = worker.r as LockedSessions
        LockedSessions.runLocked(sessions, SessionTask(entry, null, 1))
    }

    fun resetAnimation(holder: AnimatedHolder, spec: MotionSpec): suspend CoroutineScope.() -> Unit = {
        (holder.animator as FloatAnimator).animateTo(0.0f, spec)
    }

    fun emitValue(sink: ValueSink): suspend (Any?) -> Unit = { value ->
        sink.emit(value)
    }

    /**
     * Loads a downscaled RGB_565 bitmap of the file resolved for [key].
     * Returns null if the file has no valid image bounds.
     */
    fun loadThumbnail(context: Context, key: String): suspend CoroutineScope.() -> Bitmap? = load@{
        val file = withContext(Dispatchers.IO, ThumbnailFileTask(context, key, null, 5)) as File
        val options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; they stay
        // non-positive when the file cannot be decoded, which ends in the null below.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        if (options.outWidth > 0 && options.outHeight > 0) {
            val displayMetrics = context.resources.displayMetrics
            // Target side is 128 dp in pixels, e.g. density 2.0 gives 256, clamped to at least 1.
            var size = (128.0f * displayMetrics.density).toInt()
            if (size < 1) {
                size = 1
            }
            val bounds: Rect? = context.getSystemService(WindowManager::class.java)?.currentWindowMetrics?.bounds
            // Byte budget: six bytes per pixel of the window, or of the display if the window is unknown.
            val byteLimit = if (bounds != null && bounds.width() > 0 && bounds.height() > 0) {
                bounds.width() * 6L * bounds.height()
            } else {
                displayMetrics.widthPixels * 6L * displayMetrics.heightPixels
            }
            // Double the sample size until both sides fit twice the target size and the bitmap fits the budget.
            var sampleSize = 1
            // Example: a 4000x3000 image with size 256 has maxSide 512; sample sizes 1, 2 and 4
            // leave it too wide, while 8 gives 500x375, whose 750000 estimated bytes fit a
            // 1080x2400 window's budget of 15552000, so it decodes at inSampleSize 8.
            while (true) {
                var width = options.outWidth / sampleSize
                val maxSide = size shl 1
                if (width <= maxSide) {
                    var height = options.outHeight / sampleSize
                    if (height <= maxSide) {
                        // Clamping to 1 keeps the byte estimate positive once a large sample size
                        // divides a side down to zero.
                        if (width < 1) {
                            width = 1
                        }
                        if (height < 1) {
                            height = 1
                        }
                        // The budget check estimates four bytes per pixel, even though the final
                        // decode asks for RGB_565.
                        if ((width.toLong() * height) shl 2 <= byteLimit) {
                            val decodeOptions = BitmapFactory.Options()
                            decodeOptions.inSampleSize = sampleSize
                            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565
                            return@load BitmapFactory.decodeFile(file.absolutePath, decodeOptions)
                        }
                    }
                }
                sampleSize = sampleSize shl 1
            }
        }
        null
    }

    fun bindComposition(host: CompositionHost, view: View): suspend CoroutineScope.() -> Unit = {
        try {
            withContext(host.effectContext, RecomposeLoop(2, null, 1))
        } finally {
            // Whether the loop ends normally or by cancellation, the tag is cleared only if the
            // view still maps to this host, so a newer host stays in place.
            if (ViewCompositions.contextOf(view) === host) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
