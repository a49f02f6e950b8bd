package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * The keys of the app's preferences file. The library is stored as JSON strings (stations,
 * playlists, id lists) and sorts as "MODE:descending".
 */
public interface PrefKeys {
    // The station library.
    Preferences.Key<String> STATIONS = PreferencesKeys.stringKey("stations");
    Preferences.Key<String> STATION_SORT = PreferencesKeys.stringKey("station_sort");
    /** The favorites list's sort. */
    Preferences.Key<String> TRACK_SORT = PreferencesKeys.stringKey("favorite_sort");
    /** The station list's custom order, as station ids. */
    Preferences.Key<String> PINNED_IDS = PreferencesKeys.stringKey("station_order");
    /** The favorites list's custom order, as station ids. */
    Preferences.Key<String> HIDDEN_IDS = PreferencesKeys.stringKey("favorite_order");
    /** The playlists. */
    Preferences.Key<String> SORTERS = PreferencesKeys.stringKey("playlists");
    /** The order of the playlists' tabs, as tab keys. */
    Preferences.Key<String> SORT_KEYS = PreferencesKeys.stringKey("tab_order");
    Preferences.Key<String> SELECTED_SORT_KEY = PreferencesKeys.stringKey("selected_tab");
    Preferences.Key<String> SELECTED_STATION_ID = PreferencesKeys.stringKey("selected_station_id");
    /** The ids of the recently played stations, newest first. */
    Preferences.Key<String> STATION_IDS = PreferencesKeys.stringKey("recent_station_ids");
    /** The played tracks, oldest first, for the track-history export. */
    Preferences.Key<String> TRACK_HISTORY = PreferencesKeys.stringKey("track_history");
    /** Station lists kept beside the library: history, favorites and the play queue. */
    Preferences.Key<String> HISTORY_LIST = PreferencesKeys.stringKey("history_stations");
    Preferences.Key<String> FAVORITES_LIST = PreferencesKeys.stringKey("favorite_stations");
    Preferences.Key<String> QUEUE_LIST = PreferencesKeys.stringKey("queue_stations");

    // Playback.
    Preferences.Key<Boolean> IS_PLAYING = PreferencesKeys.booleanKey("is_playing");
    Preferences.Key<Boolean> SECONDARY_TOGGLE = PreferencesKeys.booleanKey("secondary_toggle");
    Preferences.Key<Integer> PLAYBACK_INDEX = PreferencesKeys.intKey("playback_index");
    Preferences.Key<Long> POSITION = PreferencesKeys.longKey("position");
    Preferences.Key<Float> VOLUME = PreferencesKeys.floatKey("volume");
    /** The settings page's buffer size. */
    Preferences.Key<Integer> BUFFER_SIZE = PreferencesKeys.intKey("buffer_size");

    // Browsing, as media browsers see it.
    Preferences.Key<String> BROWSE_STACK = PreferencesKeys.stringKey("browse_stack");
    Preferences.Key<String> BROWSE_QUERY = PreferencesKeys.stringKey("browse_query");
    Preferences.Key<String> BROWSE_FILTER = PreferencesKeys.stringKey("browse_filter");
    Preferences.Key<String> SELECTED_ID = PreferencesKeys.stringKey("browse_selected_id");
    Preferences.Key<String> SELECTED_URL = PreferencesKeys.stringKey("browse_selected_url");
    Preferences.Key<String> BROWSE_TITLE = PreferencesKeys.stringKey("browse_title");
    Preferences.Key<String> BROWSE_ITEMS = PreferencesKeys.stringKey("browse_items");
    Preferences.Key<String> VISIBLE_ITEMS = PreferencesKeys.stringKey("visible_items");
    Preferences.Key<Integer> SCROLL_INDEX = PreferencesKeys.intKey("scroll_index");
    Preferences.Key<Integer> SCROLL_OFFSET = PreferencesKeys.intKey("scroll_offset");

    // Display.
    Preferences.Key<Float> SLEEP_TIMER_X = PreferencesKeys.floatKey("sleep_timer_x");
    Preferences.Key<Float> SLEEP_TIMER_Y = PreferencesKeys.floatKey("sleep_timer_y");
    Preferences.Key<String> ZOOM_MODE = PreferencesKeys.stringKey("zoom_mode");
    Preferences.Key<String> VIDEO_SIZE_MODE = PreferencesKeys.stringKey("video_size_mode");
    Preferences.Key<String> DISPLAY_MODE = PreferencesKeys.stringKey("display_mode");

    // The search's base URL.
    Preferences.Key<String> API_BASE_URL = PreferencesKeys.stringKey("api_base_url");

    /**
     * The on/off settings, by the kind number PlaybackStore's setters pass: kind k is stored
     * under "setting_k". Kind 0 is the playing flag.
     */
    Preferences.Key<Boolean>[] FLAGS = Flags.build(22);

    final class Flags {
        private Flags() {
        }

        @SuppressWarnings("unchecked")
        static Preferences.Key<Boolean>[] build(int count) {
            Preferences.Key<Boolean>[] keys = new Preferences.Key[count];
            keys[0] = IS_PLAYING;
            for (int kind = 1; kind < count; kind++) {
                keys[kind] = PreferencesKeys.booleanKey("setting_" + kind);
            }
            return keys;
        }
    }
}
