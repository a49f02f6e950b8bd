// Stand-in for Media3's MediaButtonReceiver: hands a media-button intent to the app's media
// library service, which the manifest declares.
package androidx.media3.session;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class MediaButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        Intent query = new Intent("androidx.media3.session.MediaLibraryService").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        // With no matching service, or several, this stub does nothing, where Media3 throws an
        // IllegalStateException.
        if (services.size() == 1) {
            ResolveInfo service = services.get(0);
            Intent forward = new Intent(intent);
            forward.setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name));
            context.startService(forward);
        }
    }
}
