// Stand-in for AndroidX core's IconCompat: an icon given by a drawable resource of a package,
// which becomes a platform Icon for a notification.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.Icon;

public class IconCompat {
    public static final int TYPE_RESOURCE = 2;

    public int mType;
    // For a resource icon, the name of the package that holds the resource.
    public Object mObj1;
    public int mInt1;

    public static IconCompat createWithResource(Context context, int resId) {
        IconCompat icon = new IconCompat();
        icon.mType = TYPE_RESOURCE;
        icon.mObj1 = context.getPackageName();
        icon.mInt1 = resId;
        return icon;
    }

    public int getResId() {
        if (mType != TYPE_RESOURCE) {
            throw new IllegalStateException("called getResId() on " + this);
        }
        return mInt1;
    }

    public Icon toIcon() {
        return Icon.createWithResource((String) mObj1, mInt1);
    }
}
