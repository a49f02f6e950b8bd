/*
 * Builds the log page as one column on the composer, with the export button first, the entries
 * below it, and the column closed last.
 */
package unnamed;

import java.util.List;

/** The log page: the track history, one line per entry, and its export. */
public final class LogScreen {
    private LogScreen() {
    }

    public static void content(List entries, DisplaySettings display, Boolean verbose, Object modifier,
            UiComposer composer, int changed) {
        MaterialViews.column(composer, modifier);
        // The composer's context must be MainActivity, whose library files run the export.
        MaterialViews.button(composer, composer.context.getString(omnibeat.app.R.string.export_history), true,
                ((omnibeat.app.MainActivity) composer.context).getLibraryFiles()::exportHistory);
        // A null list leaves only the button.
        if (entries != null) {
            for (Object entry : entries) {
                MaterialViews.text(composer, String.valueOf(entry), null);
            }
        }
        MaterialViews.end(composer);
    }
}
