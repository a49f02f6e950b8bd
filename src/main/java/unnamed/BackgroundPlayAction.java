/*
 * Flips the background-play switch held in backgroundPlayState, then has the store keep the new
 * value through saveFlag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

/** The settings page's background-play switch: turns the setting over and stores it. */
public final class BackgroundPlayAction implements ActionCallback {
    public ScreenScope navigator;
    public MutableState backgroundPlayState;
    public Context context;
    public Resources resources;
    public MutableState stationsState;
    public TrackSource listState;
    public PlaybackStore viewModel;

    @Override
    public Object invoke() {
        // A null state counts as off, so the first press from an unset state turns it on.
        boolean on = !Boolean.TRUE.equals(backgroundPlayState.getValue());
        backgroundPlayState.setValue(on);
        // Flag 16 is this switch's slot.
        PageSupportKt.saveFlag(viewModel, 16, on);
        return kotlin.Unit.INSTANCE;
    }
}
