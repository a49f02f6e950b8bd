package unnamed;

import java.time.LocalDate;

/**
 * The Export/Import page's two other file actions: variant 0 asks its launcher for a file to
 * write the track history to, variant 1 for a text file to read.
 */
public final class ToggleCallback implements ActionCallback {
    public final byte variant;
    public ActivityResultLauncher textState;

    public ToggleCallback(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (textState instanceof ActivityResultLauncher) {
            ((ActivityResultLauncher) textState).launch(variant == 0 ? "omnibeat-track-history-" + LocalDate.now() + ".txt"
                    : new String[]{"text/plain"});
        }
        return kotlin.Unit.INSTANCE;
    }
}
