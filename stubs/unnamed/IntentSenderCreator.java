// Stand-in for the Parcelable creator of IntentSenderParcel: reads the fields back in the order
// writeToParcel wrote them.
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderCreator implements Parcelable.Creator<IntentSenderParcel> {
    public IntentSenderCreator(byte kind) {
    }

    @Override
    public IntentSenderParcel createFromParcel(Parcel source) {
        IntentSenderParcel parcel = new IntentSenderParcel();
        parcel.sender = source.readParcelable(IntentSender.class.getClassLoader(), IntentSender.class);
        parcel.intent = source.readParcelable(Intent.class.getClassLoader(), Intent.class);
        parcel.flags = source.readInt();
        parcel.extraFlags = source.readInt();
        return parcel;
    }

    @Override
    public IntentSenderParcel[] newArray(int size) {
        return new IntentSenderParcel[size];
    }
}
