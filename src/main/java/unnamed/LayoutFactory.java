package unnamed;

import android.content.Context;

import omnibeat.app.R;

/**
 * The Export/Import page, with the padding step ScreenContent applies to its root beside it.
 * The page shows the counts and a button for each of its four file actions: the library's export
 * and import, and the track history's export and import.
 */
public final class LayoutFactory {
    private LayoutFactory() {
    }

    /** The scaffold's padding as a padding modifier after the given one. */
    public static UiModifier padding(Object modifier, PaddingValues padding) {
        return UiModifier.chain(modifier, new UiModifier.Padding(padding.start, padding.top, padding.end, padding.bottom));
    }

    public static void recentScreen(int stationCount, int favoriteCount, int playlistCount, ActionCallback onExport,
            ActionCallback onImport, ActionCallback onLeading, ActionCallback onTrailing, Object modifier,
            UiComposer composer, int changed) {
        Context context = composer.context;
        MaterialViews.column(composer, modifier);
        MaterialViews.text(composer, context.getString(R.string.page_export_import), null);
        MaterialViews.text(composer, context.getString(R.string.export_counts, stationCount, favoriteCount, playlistCount), null);
        MaterialViews.button(composer, context.getString(R.string.export_stations), true, onExport::invoke);
        MaterialViews.button(composer, context.getString(R.string.import_stations), true, onImport::invoke);
        MaterialViews.button(composer, context.getString(R.string.export_history), true, onLeading::invoke);
        MaterialViews.button(composer, context.getString(R.string.import_history), true, onTrailing::invoke);
        MaterialViews.end(composer);
    }
}
