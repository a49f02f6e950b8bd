package unnamed;

import android.app.Activity;

/** The drawer's close-app item: finishes the activity and with it the app's task. */
public final class CloseAppAction implements Callback2 {
    public final Activity activity;

    public CloseAppAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object run() {
        activity.finishAndRemoveTask();
        return kotlin.Unit.INSTANCE;
    }
}
