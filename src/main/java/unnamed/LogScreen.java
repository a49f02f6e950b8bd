package unnamed;

import java.util.List;

/** The log page, the smallest one its caller needs (issue 4 builds it out): one line per entry. */
public final class LogScreen {
    private LogScreen() {
    }

    public static void content(List entries, DisplaySettings display, Boolean verbose, Object modifier,
            UiComposer composer, int changed) {
        MaterialViews.column(composer, modifier);
        if (entries != null) {
            for (Object entry : entries) {
                MaterialViews.text(composer, String.valueOf(entry), null);
            }
        }
        MaterialViews.end(composer);
    }
}
