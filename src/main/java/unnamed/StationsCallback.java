package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

/**
 * The Export/Import page's export action (variant 0): exports the station library and asks the
 * export launcher for a file to write it to, named for today.
 */
public final class StationsCallback implements ActionCallback {
    public final byte variant;
    public ScreenScope navigator;
    public ActivityResultLauncher titleState;
    public Resources resources;
    public PlaybackStore viewModel;
    public MutableState exportTargetState;
    public MutableState messageState;

    public StationsCallback(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (titleState instanceof ActivityResultLauncher) {
            // ExportJob variant 1 builds the library's JSON into exportTargetState, then asks the
            // launcher for the file to write it to.
            Launcher.launch(navigator, null,
                    new ExportJob((ActivityResultLauncher) titleState, resources, viewModel, exportTargetState, messageState), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
