package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import omnibeat.app.R;

/**
 * The station-group editor sheet: the group's title, a switch per station offered (to add in Add
 * mode, to remove otherwise), Done (confirms with the ids switched on) and Cancel.
 */
public final class EditorSheet {
    private EditorSheet() {
    }

    public static void content(List stations, StationSorter group, EditMode mode, boolean loading,
            DisplaySettings display, String currentStationId, ValueCallback onConfirm, ValueCallback onCancel,
            UiComposer composer, int changed) {
        Context context = composer.context;
        // The ids switched on so far, kept while the sheet stays open on this group and mode.
        Object picked = composer.rememberedValue();
        if (picked == EmptyMarker.EMPTY) {
            picked = new SnapshotValue(new ArrayList<String>());
            composer.updateRememberedValue(picked);
        }
        SnapshotValue pickedState = (SnapshotValue) picked;
        List<String> ids = (List<String>) pickedState.getValue();
        MaterialViews.column(composer, null);
        MaterialViews.text(composer, group.title + (mode == EditMode.Add ? ": add stations" : ": remove stations"), null);
        for (Object item : stations) {
            Station station = (Station) item;
            MaterialViews.toggle(composer, station.title, ids.contains(station.id), on -> {
                ArrayList<String> next = new ArrayList<>(ids);
                next.remove(station.id);
                if ((Boolean) on) {
                    next.add(station.id);
                }
                pickedState.setValue(next);
            });
        }
        MaterialViews.button(composer, context.getString(R.string.editor_done), true, () -> onConfirm.invoke(ids));
        MaterialViews.button(composer, context.getString(R.string.editor_cancel), true, () -> onCancel.invoke(null));
        MaterialViews.end(composer);
    }
}
