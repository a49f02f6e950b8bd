package omnibeat.app

import android.view.View
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.EditMode
import unnamed.SortMode
import unnamed.SortSetting
import unnamed.Station
import unnamed.StationSorter

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun screen(): View = controller.get().findViewById<View>(android.R.id.content)!!

    private val activity get() = controller.get()

    private fun station(id: String, title: String) =
        Station(id, title, "http://127.0.0.1/$id", listOf("jazz"), null, id == "1", "2024-01-0${id}T00:00:00Z")

    /** The stored groups once the test holds for them. */
    private fun storedGroups(test: (List<*>) -> Boolean) =
        runBlocking { withTimeout(10000) { activity.store.decodedFlow5.first { test(it as List<*>) } } } as List<*>

    /** Clicks the text and waits for the screen to show the other (or no longer show it). */
    private fun click(text: String, shows: String, present: Boolean = true): String {
        ScreenText.click(screen(), text)
        return ScreenText.waitFor(screen(), shows, present)
    }

    @Test
    fun settingsSwitchesFlipAndStayStoredAfterTheActivityIsRecreated() {
        val switches = listOf("Compact list", "Show details", "Show icons", "Auto play", "Resume playback",
            "Play in background", "Notifications", "Keep screen on", "Equalizer", "Crossfade", "Low data", "Recording",
            "Sleep timer", "Statistics", "Cache", "Translation", "Import settings", "Debug mode")
        click("Settings", "Debug mode")
        for (label in switches) click(label, "[x] $label")
        controller.recreate()
        click("Settings", "Debug mode")
        val text = ScreenText.waitFor(screen(), "[ ] ", false)
        for (label in switches) assertTrue(text, text.contains("[x] $label"))
    }

    @Test
    fun editorSheetAddsAGroupEditsOneCancelLeavesItAndTheSelectionSheetClears() {
        runBlocking { activity.store.saveTracks(listOf(station("1", "Jazz FM"), station("2", "Blues"))) }
        click("About", "OmniBeat – Internet radio")
        fun edit(group: StationSorter, mode: EditMode, title: String) {
            activity.store.editingGroup.value = group
            activity.editModeState.value = mode
            ScreenText.waitFor(screen(), title, true)
        }
        edit(StationSorter("g", "Evening", emptyList(), SortSetting(SortMode.Name, false)), EditMode.Add, "Evening: add")
        click("Blues", "[x] Blues")
        click("Done", "Evening: add", false)
        var group = storedGroups { it.isNotEmpty() }.single() as StationSorter
        assertEquals(listOf("2"), group.stationIds)
        assertNull(activity.editModeState.value)

        edit(group, EditMode.Remove, "Evening: remove")
        click("Blues", "[x] Blues")
        click("Done", "Evening: remove", false)
        group = storedGroups { (it.single() as StationSorter).stationIds.isEmpty() }.single() as StationSorter

        edit(group, EditMode.Add, "Evening: add")
        click("Jazz FM", "[x] Jazz FM")
        click("Cancel", "Evening: add", false)
        assertEquals(listOf(group), storedGroups { true })

        activity.selectionState.value = listOf("g")
        ScreenText.waitFor(screen(), "Evening\n[Clear selection]", true)
        click("Clear selection", "Clear selection", false)
        assertNull(activity.selectionState.value)
    }
}
