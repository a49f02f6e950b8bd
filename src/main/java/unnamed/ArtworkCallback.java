package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

/**
 * The Translation page's action: clears its error and draft, and looks the chosen playlist's
 * stations' titles up in the station directory, for a new draft, while the page shows it refreshing.
 */
public final class ArtworkCallback implements ActionCallback {
    public Context context;
    public Resources resources;
    public ScreenScope navigator;
    public MutableState playlistLoadingState;
    public MutableState playlistSavingState;
    public MutableState messageState;
    public MutableState playlistState;
    public MutableState playlistErrorState;
    public TrackSource listState;
    public MutableState playlistSelectionState;
    public MutableState playlistDraftState;
    public MutableState playlistRefreshingState;
    public MutableState playlistSyncingState;
    public MutableState playlistCoverState;
    public MutableState playlistNamesState;
    public MutableState playlistEntriesState;

    @Override
    public Object invoke() {
        playlistErrorState.setValue(null);
        playlistDraftState.setValue(null);
        playlistRefreshingState.setValue(true);
        PageSupportKt.translateEntries(navigator, listState, context, resources, playlistState, playlistEntriesState,
                playlistDraftState, messageState, playlistRefreshingState);
        return kotlin.Unit.INSTANCE;
    }
}
