/*
 * Robolectric tests of MainActivity's outer shell: each test builds a fresh activity, waits for
 * the loading text to go and reads the whole screen as text through ScreenText. They check the
 * drawer and its page switching, finishing through the drawer or a broadcast, and the order in
 * which back presses close the open layers.
 */
package omnibeat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;
    private View screen;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = activity.findViewById(android.R.id.content);
        // Waiting for the loading text to disappear means every test starts on a loaded screen.
        ScreenText.waitFor(screen, "Loading…", false);
    }

    /**
     * Idles the main looper after the click so work the click posted to the main thread runs
     * before the screen is read.
     */
    private String click(String text) {
        ScreenText.click(screen, text);
        shadowOf(Looper.getMainLooper()).idle();
        return ScreenText.of(screen);
    }

    @Test
    public void startShowsAppNameDrawerAndEmptyStationList() {
        String text = ScreenText.of(screen);
        // The drawer's items come first, the current one marked with *, then the page's own title.
        assertTrue(text, text.startsWith("OmniBeat\nInternet radio\n* Stations\nExport/Import\nSettings\nAbout\n"
                + "Close app\nStations\n"));
        assertTrue(text, text.contains("No stations yet"));
    }

    @Test
    public void drawerItemsOpenTheirPagesAndCloseAppFinishes() {
        assertTrue(click("Export/Import").contains("* Export/Import\n"));
        assertTrue(ScreenText.of(screen).contains("0 stations, 0 favorites, 0 playlists"));
        assertTrue(click("About").contains("* About\nClose app\nAbout\n[Favorites]\n[Log]\n[Timer]\nAbout\nOmniBeat – Internet radio"));
        String settings = click("Settings");
        assertTrue(settings, settings.contains("* Settings\n"));
        // Translation is in the drawer only while its setting is on.
        assertFalse(settings.contains("Export/Import\nTranslation\n"));
        // On the Settings page the only Translation on screen is the switch, so this click turns
        // the setting on and the drawer gains the item.
        assertTrue(click("Translation").contains("Export/Import\nTranslation\n* Settings\n"));
        // The drawer comes first on the screen, so this clicks its new item, not the switch.
        assertTrue(click("Translation").contains("* Translation\nSettings\n"));
        assertTrue(click("Stations").contains("* Stations\n"));
        assertEquals(false, activity.isFinishing());
        click("Close app");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sleepTimersCloseAppBroadcastFinishes() {
        // setPackage limits the broadcast to this app, so the activity's own receiver is what
        // finishes it.
        activity.sendBroadcast(new Intent(MainActivity.ACTION_CLOSE_APP).setPackage(activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheOpenLayersInOrderThenLeaves() {
        click("Settings");
        activity.getSelectionState().setValue(java.util.List.of("g"));
        activity.getTimerDialogState().setValue(true);
        // Back closes one layer per press: the selection first, then the timer dialog, then
        // Settings back to Stations, and only then the activity.
        activity.onBackPressed();
        assertEquals(null, activity.getSelectionState().getValue());
        // The dialog outlives the first press, which shows the selection is closed before it.
        assertEquals(true, activity.getTimerDialogState().getValue());
        activity.onBackPressed();
        assertEquals(false, activity.getTimerDialogState().getValue());
        assertTrue(ScreenText.waitFor(screen, "* Settings\n", true).contains("* Settings\n"));
        activity.onBackPressed();
        assertTrue(ScreenText.waitFor(screen, "* Stations\n", true).contains("* Stations\n"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
