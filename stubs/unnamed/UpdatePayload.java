// Stand-in for Media3's MediaNotification: a session's notification and its id.
package unnamed;

import android.app.Notification;
import java.util.List;

public final class UpdatePayload {
    public final int notificationId;
    public final Notification notification;
    /**
     * Media3's MediaNotification holds only the id and the notification; this stub also carries
     * the actions.
     */
    public final List<NotificationAction> actions;

    public UpdatePayload(int notificationId, Notification notification, List<NotificationAction> actions) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.actions = actions;
    }
}
