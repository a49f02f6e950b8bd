package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/** The drawer's close-app item: finishes the activity and with it the app's task. */
public final class CloseAppAction implements Function0 {
    public final Activity activity;

    public CloseAppAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.finishAndRemoveTask();
        return kotlin.Unit.INSTANCE;
    }
}
