package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;

/**
 * The Export/Import page's export action (variant 0): asks the export launcher for a file to
 * write the station library to, named for today.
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
            ((ls1) titleState).d0("omnibeat_library_" + LocalDate.now() + ".json");
        }
        return kotlin.Unit.INSTANCE;
    }
}
