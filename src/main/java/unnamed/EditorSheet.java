package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import omnibeat.app.R;

/**
 * The station-group editor sheet, the smallest one its caller needs (issue 4 builds it out): the
 * stations offered, Done (confirms with their ids) and Cancel.
 */
public final class EditorSheet {
    private EditorSheet() {
    }

    public static void content(List stations, StationSorter group, EditMode mode, boolean loading,
            DisplaySettings display, String currentStationId, ValueCallback onConfirm, ValueCallback onCancel,
            UiComposer composer, int changed) {
        Context context = composer.context;
        MaterialViews.column(composer, null);
        MaterialViews.text(composer, group.title, null);
        ArrayList<String> ids = new ArrayList<>();
        for (Object item : stations) {
            Station station = (Station) item;
            ids.add(station.id);
            MaterialViews.text(composer, station.title, null);
        }
        MaterialViews.button(composer, context.getString(R.string.editor_done), true, () -> onConfirm.invoke(ids));
        MaterialViews.button(composer, context.getString(R.string.editor_cancel), true, () -> onCancel.invoke(null));
        MaterialViews.end(composer);
    }
}
