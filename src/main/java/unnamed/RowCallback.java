package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

/**
 * The Translation page's save: the draft becomes the page's model, and its titles are stored with
 * the saving state on until the store has them. With no draft nothing changes.
 */
public final class RowCallback implements ActionCallback {
    public Context context;
    public Resources resources;
    public ScreenScope navigator;
    public MutableState playlistLoadingState;
    public MutableState playlistSavingState;
    public MutableState playlistRefreshingState;
    public MutableState messageState;
    public MutableState playlistDraftState;
    public MutableState playlistState;
    public TrackSource listState;
    public MutableState playlistSelectionState;

    @Override
    public Object invoke() {
        if (playlistDraftState.getValue() != null) {
            playlistState.setValue(playlistDraftState.getValue());
            playlistSavingState.setValue(true);
            PageSupportKt.saveTitles(navigator, context, resources, playlistDraftState, messageState,
                    playlistSavingState);
        }
        return kotlin.Unit.INSTANCE;
    }
}
