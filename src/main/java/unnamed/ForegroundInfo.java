/*
 * Holds a notification with its id and foreground service type, compared and hashed on all three.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public Notification mNotification;
    public int mNotificationId;
    public int mForegroundServiceType;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass equality means only another ForegroundInfo can be equal.
        if (obj == null || ForegroundInfo.class != obj.getClass()) {
            return false;
        }

        ForegroundInfo that = (ForegroundInfo) obj;

        if (mNotificationId != that.mNotificationId) {
            return false;
        }
        if (mForegroundServiceType != that.mForegroundServiceType) {
            return false;
        }
        // mNotification must be non-null here and in hashCode, since both call its methods.
        return mNotification.equals(that.mNotification);
    }

    @Override
    public final int hashCode() {
        // Uses 31-multiplier hashing over the same three fields equals compares, so equal objects
        // hash alike.
        int result = mNotificationId;
        result = 31 * result + mForegroundServiceType;
        result = 31 * result + mNotification.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ForegroundInfo{"
                + "mNotificationId=" + mNotificationId
                + ", mForegroundServiceType=" + mForegroundServiceType
                + ", mNotification=" + mNotification
                + '}';
    }
}
