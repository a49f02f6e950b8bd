/*
 * Two builders that emit views through MaterialViews: a column listing the favourite titles from
 * the store's collected stations, and an About column whose button hands dismissal to the caller.
 * Each opens a column and closes it with end, so the calls between them must stay balanced.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import omnibeat.app.R;

/** The favourites section (the stored stations marked favourite) and the About page with its dismiss. */
public final class SettingsSectionList {
    private SettingsSectionList() {
    }

    public static void favoritesSection(PlaybackStore viewModel, Object modifier, UiComposer composer, int changed) {
        MaterialViews.column(composer, modifier);
        MaterialViews.text(composer, "Favorites", null);
        // An empty list is handed in as the fallback for the collected flow; every element must be
        // a Station, or the cast fails.
        for (Object station : (List) PageSupportKt.collected(composer, viewModel.getDecodedFlow0(), List.of())) {
            // Stations not marked favourite are skipped; the rest keep the store's order.
            if (((Station) station).isFavorite) {
                MaterialViews.text(composer, ((Station) station).title, null);
            }
        }
        MaterialViews.end(composer);
    }

    public static void infoSection(ActionCallback onDismiss, Object modifier, UiComposer composer, int changed) {
        Context context = composer.context;
        MaterialViews.column(composer, modifier);
        MaterialViews.text(composer, context.getString(R.string.page_about), null);
        // The app name and the subtitle share one line, joined by an en dash.
        MaterialViews.text(composer, context.getString(R.string.app_name) + " – "
                + context.getString(R.string.drawer_subtitle), null);
        MaterialViews.button(composer, context.getString(R.string.about_dismiss), true, onDismiss::invoke);
        MaterialViews.end(composer);
    }
}
