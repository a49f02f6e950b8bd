/*
 * Checks that PlaybackStore writes its settings to a preferences file and emits them. A second
 * store on the same context reads them back, and a setting that was never written reads as its
 * default.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StationLibraryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun settingIsEmittedAndReadBackByANewStore() = runBlocking {
        val store = PlaybackStore(context)
        store.setSortOrder(SortSetting(SortMode.Name, true))
        store.setMuted(true)
        assertEquals(SortSetting(SortMode.Name, true), store.decodedFlow2.first())
        assertEquals(true, store.preferenceFlow10.first())
        // A non-empty file shows that the settings reached disk, not just memory.
        assertTrue(File(context.filesDir, "datastore/omnibeat.preferences_pb").length() > 0)

        // A fresh store has nothing cached, so these reads come from the file.
        val again = PlaybackStore(context)
        assertEquals(SortSetting(SortMode.Name, true), again.decodedFlow2.first())
        assertEquals(true, again.preferenceFlow10.first())
        // The station list's sort was never set and reads as DateAdded ascending.
        assertEquals(SortSetting(SortMode.DateAdded, false), again.decodedFlow1.first())
    }
}
