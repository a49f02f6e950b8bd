/*
 * Holds the state the import action is built with; invoking it opens the import picker, limited to
 * JSON files, and returns Unit.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

/** The Export/Import page's import action (variant 3): asks the import launcher for a JSON file. */
public final class PlaybackCallback implements ActionCallback {
    public final byte variant;
    public Resources resources;
    public ActivityResultLauncher subtitleState;
    public MutableState stationsState;
    public MutableState exportTargetState;

    public PlaybackCallback(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // A null launcher fails this check, so the action then does nothing.
        if (subtitleState instanceof ActivityResultLauncher) {
            ((ActivityResultLauncher) subtitleState).launch(new String[]{"application/json"});
        }
        return kotlin.Unit.INSTANCE;
    }
}
