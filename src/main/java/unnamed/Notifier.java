package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import omnibeat.app.R;

/** Shows an error as a notification on the app's error channel; a later error of the same title replaces it. */
public final class Notifier {
    static final String CHANNEL_ID = "errors";

    private Notifier() {
    }

    public static void showError(Context context, String title, String message) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, CHANNEL_ID).setSmallIcon(R.drawable.ic_info)
                .setContentTitle(title).setContentText(message).build();
        manager.notify(title, 0, notification);
    }
}
