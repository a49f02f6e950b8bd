package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

/**
 * The Translation page's load switch (variant 0): the download state, which is the page's loading
 * state, takes the value it is given.
 */
public final class LoaderCallback implements ValueCallback {
    public final byte variant;
    public Context context;
    public Resources resources;
    public ScreenScope navigator;
    public MutableState flagState;
    public MutableState recordingState;
    public MutableState downloadState;
    public PlaybackStore viewModel;
    public MutableState cacheState;
    public MutableState statisticsState;

    public LoaderCallback(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        downloadState.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
