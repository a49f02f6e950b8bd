package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import omnibeat.app.R;

/**
 * The Translation page: the playlists to choose from, the chosen one's stations with the action
 * that looks their titles up in the station directory and the save that stores them, the page's
 * load switch, and the library's stations by stream URL, each but the first with a button moving
 * it a place up. And the selection sheet.
 */
public final class SelectionCallbackHost {
    private static final int LOADING_LINE_KEY = 641391975;

    private SelectionCallbackHost() {
    }

    public static void playlistScreen(PlaylistModel playlist, List names, List entries, List selection,
            boolean loading, boolean saving, boolean refreshing, boolean syncing, boolean listLoading,
            DisplaySettings display, LinkedHashSet stationUrls, String currentUrl, ValueCallback onSelect,
            ActionCallback onReload, ActionCallback onSave, ValueCallback onLoad, ValueCallback onReorder,
            Object modifier, UiComposer composer, int changed) {
        Context context = composer.context;
        MaterialViews.column(composer, modifier);
        MaterialViews.text(composer, context.getString(R.string.page_translation), null);
        if (names != null) {
            for (Object item : names) {
                StationSorter group = (StationSorter) item;
                boolean chosen = playlist != null && playlist.group.id.equals(group.id);
                MaterialViews.button(composer, (chosen ? "* " : "") + group.title, true,
                        () -> onSelect.invoke(new PlaylistModel(group)));
            }
        }
        if (entries != null) {
            for (Object entry : entries) {
                MaterialViews.text(composer, ((Station) entry).title, null);
            }
            MaterialViews.button(composer, context.getString(R.string.translation_translate), !refreshing,
                    onReload::invoke);
            MaterialViews.button(composer, context.getString(R.string.translation_save), !saving, onSave::invoke);
        }
        MaterialViews.toggle(composer, context.getString(R.string.translation_load), loading, onLoad::invoke);
        // The line has a group of its own, so the rows after it keep their nodes when it comes and goes.
        composer.startReplaceGroup(LOADING_LINE_KEY);
        if (loading || saving || refreshing || syncing) {
            MaterialViews.text(composer, context.getString(R.string.station_loading), null);
        }
        composer.endReplaceGroup();
        ArrayList<String> urls = new ArrayList<>(stationUrls);
        for (int i = 0; i < urls.size(); i++) {
            int index = i;
            MaterialViews.row(composer, null);
            MaterialViews.text(composer, (urls.get(i).equals(currentUrl) ? "> " : "") + urls.get(i), null);
            if (i > 0) {
                MaterialViews.button(composer, context.getString(R.string.translation_up), true, () -> {
                    ArrayList<String> order = new ArrayList<>(urls);
                    order.add(index - 1, order.remove(index));
                    onReorder.invoke(order);
                });
            }
            MaterialViews.end(composer);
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
