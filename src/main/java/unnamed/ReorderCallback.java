package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

/** The Translation page's reorder: the station list takes the order it is given. */
public final class ReorderCallback implements ValueCallback {
    public ScreenScope navigator;
    public MutableState stationsState;
    public PlaybackStore viewModel;
    public Context context;
    public Resources resources;
    public MutableState cacheState;
    public MutableState statisticsState;

    @Override
    public Object invoke(Object stations) {
        stationsState.setValue(stations);
        return kotlin.Unit.INSTANCE;
    }
}
