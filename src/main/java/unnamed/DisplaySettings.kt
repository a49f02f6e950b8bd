package unnamed

/**
 * How the pages show their lists, as the settings page sets it and the store keeps it: the text
 * size, the list layout and the theme.
 */
data class DisplaySettings(
    @JvmField val textSize: ZoomMode,
    @JvmField val layout: VideoSizeMode,
    @JvmField val theme: DisplayMode
) {
    companion object {
        /** The stored entries' defaults (see PreferenceEntryFlow). */
        @JvmField
        val DEFAULT = DisplaySettings(ZoomMode.Normal, VideoSizeMode.List, DisplayMode.System)
    }
}
