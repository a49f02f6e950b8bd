package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A settings page action on the store: variant 0 the page's settings action, which opens the
 * system's settings page the value names (such as its app details) for this app; 1 resets the
 * settings to their defaults, 2 clears the app's cache and 3 rescans the library in the station
 * directory. Variants 1 to 3 take no value.
 */
public final class ViewModelAction implements ValueCallback {
    public final byte variant;
    public ScreenScope navigator;
    public PlaybackStore viewModel;

    public ViewModelAction(byte variant) {
        this.variant = variant;
    }

    public ViewModelAction(ScreenScope navigator, PlaybackStore viewModel, byte variant) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        Context context = viewModel.getContext();
        switch (variant) {
            case 0:
                context.startActivity(new Intent((String) value, Uri.fromParts("package", context.getPackageName(), null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 1:
                PageSupportKt.saveDefaults(viewModel);
                break;
            case 2:
                PageSupportKt.clearCache(context);
                break;
            default:
                PageSupportKt.rescanStations(navigator, viewModel);
        }
        return kotlin.Unit.INSTANCE;
    }
}
