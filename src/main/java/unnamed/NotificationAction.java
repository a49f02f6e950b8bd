/*
 * Holds the icon, label, PendingIntent and an empty extras bundle for one notification action. The
 * action starts enabled. The label is capped at 5120 characters.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public final IconCompat icon;
    public final Bundle extras;
    public final CharSequence label;
    public boolean isEnabled;
    public final PendingIntent pendingIntent;

    public NotificationAction(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent) {
        Bundle bundle = new Bundle();
        this.isEnabled = true;
        this.icon = iconCompat;
        int i2 = iconCompat.mType;
        // An mType of -1 means the type is read from the wrapped platform Icon.
        int type = i2 == -1 ? ((Icon) iconCompat.mObj1).getType() : i2;
        if (type == 2) {
            iconCompat.getResId();
        }
        // Example: a 6000-character label keeps its first 5120 characters. A null label stays
        // null.
        if (charSequence != null && charSequence.length() > 5120) {
            charSequence = charSequence.subSequence(0, 5120);
        }
        this.label = charSequence;
        this.pendingIntent = pendingIntent;
        this.extras = bundle;
        this.isEnabled = true;
    }
}
