package unnamed;

import android.content.Context;

import omnibeat.app.R;

/**
 * The favourites section and the About page, the smallest ones their caller needs (issue 4 builds
 * them out).
 */
public final class SettingsSectionList {
    private SettingsSectionList() {
    }

    public static void favoritesSection(PlaybackStore viewModel, Object modifier, UiComposer composer, int changed) {
        MaterialViews.column(composer, modifier);
        MaterialViews.text(composer, "Favorites", null);
        MaterialViews.end(composer);
    }

    public static void infoSection(ActionCallback onDismiss, Object modifier, UiComposer composer, int changed) {
        Context context = composer.context;
        MaterialViews.column(composer, modifier);
        MaterialViews.text(composer, context.getString(R.string.page_about), null);
        MaterialViews.text(composer, context.getString(R.string.app_name) + " – "
                + context.getString(R.string.drawer_subtitle), null);
        MaterialViews.end(composer);
    }
}
