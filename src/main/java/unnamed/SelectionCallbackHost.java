package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

import omnibeat.app.R;

/**
 * The Translation page and the selection sheet, the smallest ones their caller needs (issue 4
 * builds them out).
 */
public final class SelectionCallbackHost {
    private SelectionCallbackHost() {
    }

    public static void playlistScreen(PlaylistModel playlist, List names, List entries, List selection,
            boolean loading, boolean saving, boolean refreshing, boolean syncing, boolean listLoading,
            DisplaySettings display, LinkedHashSet stationUrls, String currentUrl, ValueCallback onSelect,
            ActionCallback onReload, ActionCallback onSave, ValueCallback onLoad, ValueCallback onReorder,
            Object modifier, UiComposer composer, int changed) {
        MaterialViews.column(composer, modifier);
        MaterialViews.text(composer, composer.context.getString(R.string.page_translation), null);
        if (entries != null) {
            for (Object entry : entries) {
                MaterialViews.text(composer, String.valueOf(entry), null);
            }
        }
        MaterialViews.end(composer);
    }

    public static void selectionSheet(List matched, List items, DisplaySettings display, ResultCallback onClear,
            UiComposer composer, int changed) {
        Context context = composer.context;
        MaterialViews.column(composer, null);
        for (Object item : matched) {
            MaterialViews.text(composer, item instanceof StationSorter ? ((StationSorter) item).title : String.valueOf(item),
                    null);
        }
        MaterialViews.button(composer, context.getString(R.string.selection_clear), true, () -> onClear.invoke(null));
        MaterialViews.end(composer);
    }
}
