/*
 * Carries an IntentSender, an Intent and two int flags across a Parcel. writeToParcel writes them
 * in a fixed order: sender, intent, flags, extraFlags. The CREATOR has to read them back in that
 * same order.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderParcel implements Parcelable {
    public static final Parcelable.Creator<IntentSenderParcel> CREATOR = new IntentSenderCreator((byte) 4);
    public IntentSender sender;
    public Intent intent;
    public int flags;
    public int extraFlags;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fails with NullPointerException on a null parcel before anything is written.
        dest.getClass();
        dest.writeParcelable(this.sender, flags);
        dest.writeParcelable(this.intent, flags);
        dest.writeInt(this.flags);
        dest.writeInt(this.extraFlags);
    }
}
