package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import omnibeat.app.playback.PlaybackService

/** The app's string helper and its way to stop playback from anywhere. */
object StationStateUtils {
    @JvmStatic
    fun getString(resources: Resources, id: Int, vararg args: Any?): String =
        if (args.isEmpty()) resources.getString(id) else resources.getString(id, *args)

    /** getString under the name the export's jobs call. */
    @JvmStatic
    fun format(resources: Resources, id: Int, vararg args: Any?): String = getString(resources, id, *args)

    /** Asks the playback service to stop playing and end. */
    @JvmStatic
    fun stopPlayback(context: Context) {
        context.startService(Intent(context, PlaybackService::class.java).setAction(PlaybackService.ACTION_STOP))
    }
}
