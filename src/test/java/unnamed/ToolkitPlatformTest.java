/*
 * Exercises the platform-facing helpers under Robolectric: system bar appearance set through the
 * window's insets controller, a parcel round trip of an intent sender request, and an
 * accessibility helper that forwards to the platform. Each test builds a real activity or parcel
 * and then checks the platform object's state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Binder;
import android.os.Parcel;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The platform side of the toolkit: window bar appearance, an intent sender request, accessibility. */
@RunWith(RobolectricTestRunner.class)
public class ToolkitPlatformTest {
    @Test
    public void lightBarsAreSetThroughTheWindowsController() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InsetsControllerApi30 controller = new InsetsControllerApi30(activity.getWindow());
        WindowInsetsController platform = activity.getWindow().getInsetsController();
        controller.setLightStatusBars(true);
        // Setting light status bars turns on only that appearance flag.
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, platform.getSystemBarsAppearance());
        controller.setLightNavigationBars(true);
        controller.setLightStatusBars(false);
        // Each bar's flag changes on its own: turning status off after turning navigation on
        // leaves only the navigation flag.
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, platform.getSystemBarsAppearance());
    }

    @Test
    public void intentSenderRequestIsReadBackFromAParcel() {
        IntentSenderParcel request = new IntentSenderParcel();
        Parcel binder = Parcel.obtain();
        binder.writeStrongBinder(new Binder());
        binder.setDataPosition(0);
        // The IntentSender is obtained by reading back a Binder that was written into a parcel and
        // rewound to position 0.
        request.sender = IntentSender.readIntentSenderOrNullFromParcel(binder);
        binder.recycle();
        request.intent = new Intent("fill").putExtra("station", "jazz");
        request.flags = 3;
        request.extraFlags = 9;
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // Reading has to start from position 0, where the writing began.
        parcel.setDataPosition(0);
        IntentSenderParcel read = IntentSenderParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(request.sender, read.sender);
        assertEquals("fill", read.intent.getAction());
        assertEquals("jazz", read.intent.getStringExtra("station"));
        assertEquals(3, read.flags);
        assertEquals(9, read.extraFlags);
    }

    @Test
    public void accessibilityHelperForwardsToThePlatformDelegate() {
        AccessibilityDelegateHelper helper = new AccessibilityDelegateHelper() { };
        assertTrue(helper.bridge.owner == helper);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View host = new TextView(activity);
        activity.setContentView(host);
        // The helper gives no node provider for the host.
        assertNull(helper.createNodeProvider(host));
        NodeInfoWrapper info = new NodeInfoWrapper(AccessibilityNodeInfo.obtain());
        helper.onInitializeNodeInfo(host, info);
        // Initialising node info through the helper fills in the TextView's class name.
        assertEquals(TextView.class.getName(), info.nodeInfo.getClassName());
    }
}
