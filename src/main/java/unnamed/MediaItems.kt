package unnamed

import android.content.Context
import androidx.media3.common.MediaItem
import omnibeat.app.R

/** The library's stations as media items. */
object MediaItems {
    /** Media3's media type of a radio station. */
    const val MEDIA_TYPE_RADIO_STATION = 4

    /**
     * The station as an item: its id, stream and title, and its image, or the app's icon when it
     * has none. The catalog's settings order the list and change nothing in an item.
     */
    @JvmStatic
    fun fromStation(context: Context, station: Station, @Suppress("UNUSED_PARAMETER") settings: SortSetting?, mediaType: Int): MediaItem =
        MediaItem(
            station.id,
            station.streamUrl,
            station.title,
            station.imageUrl ?: "android.resource://${context.packageName}/${R.drawable.ic_launcher_foreground}",
            mediaType
        )
}
