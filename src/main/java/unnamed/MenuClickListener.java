/*
 * Handles a menu item click in one of two ways, chosen by type. Type 0 dispatches the entry's
 * value through the router's dispatcher. Any other type opens the text classification's intent
 * through a PendingIntent. Both paths return true, so the click counts as consumed.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final byte type;
    public Object first;
    public Object second;

    public MenuClickListener(byte b) {
        this.type = b;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.type) {
            case 0:
                ActionRouter actionRouter = (ActionRouter) this.first;
                MenuEntry menuEntry = (MenuEntry) this.second;
                actionRouter.dispatcher.dispatch(menuEntry.value);
                return true;
            default:
                Context context = (Context) this.first;
                TextClassification textClassification = (TextClassification) this.second;
                String text = textClassification.getText();
                // The hash of the text is the request code, so different texts get different
                // PendingIntents, and null text uses 0. 201326592 is FLAG_IMMUTABLE |
                // FLAG_UPDATE_CURRENT.
                PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
                try {
                    ActivityOptions activityOptionsMakeBasic = ActivityOptions.makeBasic();
                    // The background-start mode sent depends on the platform level: 4 from API 36
                    // on, 1 on 34 and 35, and none before 34, which has no such setter.
                    if (Build.VERSION.SDK_INT >= 36) {
                        activityOptionsMakeBasic.setPendingIntentBackgroundActivityStartMode(4);
                    } else if (Build.VERSION.SDK_INT >= 34) {
                        activityOptionsMakeBasic.setPendingIntentBackgroundActivityStartMode(1);
                    }
                    activity.send(activityOptionsMakeBasic.toBundle());
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                }
                return true;
        }
    }
}
