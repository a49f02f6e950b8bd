package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

/**
 * The settings page's backup: writes the library's JSON, as the export builds it, to a file in the
 * app's own files, with backupState and backupProgressState showing it run and messageState
 * saying where it went (see PageSupport's backUpLibrary).
 */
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
        PageSupportKt.backUpLibrary(navigator, viewModel, context, resources, backupState, backupProgressState,
                messageState);
        return kotlin.Unit.INSTANCE;
    }
}
