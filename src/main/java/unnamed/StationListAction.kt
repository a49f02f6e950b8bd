/*
 * Turns station list events into state changes: a String becomes the search query and an Int
 * becomes the first visible row. The fields are set after construction, and invoke reads only
 * searchQueryState and scrollState.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * The station list's own events: a search text (String) becomes the search query, and a first
 * visible row (Int) the scroll position.
 */
class StationListAction : ResultCallback {
    @JvmField var stationsState: MutableState<Any?>? = null
    @JvmField var navigator: ScreenScope? = null
    @JvmField var context: Context? = null
    @JvmField var secondarySortState: MutableState<Any?>? = null
    @JvmField var primarySortState: MutableState<Any?>? = null
    @JvmField var genreFilterState: MutableState<Any?>? = null
    @JvmField var countryFilterState: MutableState<Any?>? = null
    @JvmField var resources: Resources? = null
    @JvmField var recordingState: MutableState<Any?>? = null
    @JvmField var downloadState: MutableState<Any?>? = null
    @JvmField var viewModel: PlaybackStore? = null
    @JvmField var preferences: PreferencesStore? = null
    /**
     * Must be set before a String event arrives, or the non-null assertion in invoke throws.
     */
    @JvmField var searchQueryState: MutableState<Any?>? = null
    /**
     * Declared read-only, but invoke casts it to MutableIntState to write the scroll index, so the
     * assigned object must be mutable.
     */
    @JvmField var scrollState: IntState? = null
    @JvmField var flagState: MutableState<Any?>? = null
    @JvmField var items: List<*>? = null

    /**
     * Events of any other type leave all state unchanged and still return Unit.
     */
    override fun invoke(event: Any?): Any? {
        when (event) {
            is String -> searchQueryState!!.value = event
            is Int -> (scrollState as MutableIntState).intValue = event
        }
        return Unit
    }
}
