package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor sheet's confirm: the station ids it is given join the pending group (Add) or leave
 * it (Remove); the group is replaced in the list of groups (added when new) and stored, and the
 * sheet closes.
 */
public final class DetailCallback implements ValueCallback {
    public EditMode editMode;
    public StationSorter pendingAction;
    public MutableState stationsState;
    public ScreenScope navigator;
    public Context context;
    public MutableState secondarySortState;
    public MutableState primarySortState;
    public MutableState genreFilterState;
    public MutableState countryFilterState;
    public Resources resources;
    public MutableState recordingState;
    public MutableState downloadState;
    public PlaybackStore viewModel;
    public PreferencesStore preferences;
    public MutableState searchQueryState;
    public IntState scrollState;
    public MutableState flagState;
    public List items;

    @Override
    public Object invoke(Object stationIds) {
        ArrayList<String> ids = new ArrayList<>(pendingAction.stationIds);
        for (Object id : (List) stationIds) {
            if (editMode == EditMode.Add && !ids.contains(id)) {
                ids.add((String) id);
            } else if (editMode != EditMode.Add) {
                ids.remove(id);
            }
        }
        int index = items.indexOf(pendingAction);
        StationSorter edited = StationSorter.copy(pendingAction, null, ids, null, 2 | 8);
        if (index >= 0) {
            items.set(index, edited);
        } else {
            items.add(edited);
        }
        PageSupportKt.saveGroup(viewModel, edited);
        return kotlin.Unit.INSTANCE;
    }
}
