package omnibeat.app

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun screen(): View = controller.get().findViewById<View>(android.R.id.content)!!

    /** Clicks the text and waits for the screen to show the other. */
    private fun click(text: String, shows: String): String {
        ScreenText.click(screen(), text)
        return ScreenText.waitFor(screen(), shows, true)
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
}
