package unnamed;

import android.content.Context;

import omnibeat.app.R;

/**
 * The Export/Import page, with the padding step ScreenContent applies to its root beside it.
 * The page is the smallest one its caller needs (issue 4 builds it out): the counts and the four
 * file actions.
 */
public final class LayoutFactory {
    private LayoutFactory() {
    }

    /** The scaffold's padding as a padding modifier after the given one. */
    public static UiModifier padding(Object modifier, SubtypeState padding) {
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
        MaterialViews.end(composer);
    }
}
