package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

/** The settings page's background-play switch: turns the setting over. */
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
        backgroundPlayState.setValue(!Boolean.TRUE.equals(backgroundPlayState.getValue()));
        return kotlin.Unit.INSTANCE;
    }
}
