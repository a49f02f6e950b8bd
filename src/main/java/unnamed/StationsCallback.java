package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

/**
 * The Export/Import page's export action (variant 0): the station library as JSON into the export
 * state, then the export launcher asks for a file to write it to, named for today.
 */
public final class StationsCallback implements ActionCallback {
    public final byte variant;
    public ScreenScope navigator;
    public TextState titleState;
    public Resources resources;
    public PlaybackStore viewModel;
    public MutableState exportTargetState;
    public MutableState messageState;

    public StationsCallback(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (titleState instanceof ls1) {
            PageSupportKt.exportLibrary(navigator, (ls1) titleState, resources, viewModel, exportTargetState, messageState);
        }
        return kotlin.Unit.INSTANCE;
    }
}
