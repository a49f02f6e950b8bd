// Stand-in for Media3's MediaButtonReceiver: hands a media-button intent to the app's session
// service.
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
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        Intent query = new Intent(MediaLibraryService.SERVICE_INTERFACE).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services.size() != 1) {
            throw new IllegalStateException("Expected 1 service that handles " + MediaLibraryService.SERVICE_INTERFACE
                    + ", found " + services.size());
        }
        Intent forward = new Intent(intent)
                .setComponent(new ComponentName(context, services.get(0).serviceInfo.name));
        context.startForegroundService(forward);
    }
}
