package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

/** The settings page's backup: marks a backup as asked for, with no progress yet. */
public final class BackupAction implements ActionCallback {
    public Context context;
    public ScreenScope navigator;
    public PlaybackStore viewModel;
    public Resources resources;
    public MutableState stationsState;
    public MutableState primarySortState;
    public MutableState secondarySortState;
    public MutableState genreFilterState;
    public MutableState countryFilterState;
    public MutableState detailStationState;
    public MutableState selectionState;
    public MutableState editModeState;
    public MutableState backupState;
    public MutableState flagState;
    public MutableState backupProgressState;
    public MutableState restoreProgressState;
    public MutableState messageState;

    @Override
    public Object invoke() {
        backupState.setValue(true);
        backupProgressState.setValue(0);
        return kotlin.Unit.INSTANCE;
    }
}
