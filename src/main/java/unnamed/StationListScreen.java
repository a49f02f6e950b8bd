package unnamed;

import android.content.Context;

import java.util.List;

import omnibeat.app.MainActivity;
import omnibeat.app.R;

/**
 * The Stations page: a search field, the station API search (StationSearchPanel), the sort menu's
 * button, then the stations of the chosen tab in its sort, each row choosing its station and
 * opening its details; the details of one station show below the list with buttons that make it a
 * favourite or not, remove it from the library, and close them.
 */
public final class StationListScreen {
    /** Group key of a station's row; the station id is the row's data key. */
    private static final int ROW_KEY = 1301;

    private StationListScreen() {
    }

    public static void content(PlaybackStore repository, List items, Scroller scroller, List stations,
            String selectedId, String playingId, boolean compactList, boolean showDetails, boolean showIcons,
            SortSetting stationSort, SortSetting favoriteSort, List stationOrder, List favoriteOrder,
            StationDetail detail, int scrollIndex, String searchQuery, boolean loading, DisplaySettings display,
            boolean noOverlay, ResultCallback onDetail, ValueCallback onSelectStation, ValueCallback onMenuExpanded,
            ResultCallback listAction, Object modifier, UiComposer composer, int changed) {
        Context context = composer.context;
        MaterialViews.column(composer, modifier);
        MaterialViews.field(composer, context.getString(R.string.station_search), searchQuery == null ? "" : searchQuery,
                listAction::invoke);
        // While a search of the station API is shown, its results take the library list's place.
        if (((MainActivity) context).getStationSearch().content(composer)) {
            MaterialViews.end(composer);
            return;
        }
        MaterialViews.button(composer, context.getString(R.string.station_sort), true, () -> onMenuExpanded.invoke(true));
        if (loading) {
            MaterialViews.text(composer, context.getString(R.string.station_loading), null);
        }
        if (stations.isEmpty()) {
            MaterialViews.text(composer, context.getString(R.string.auto_no_stations), null);
        }
        // The section is the tab the top bar chose: all stations, the favourites or a playlist.
        SortKey section = (SortKey) ((MainActivity) context).getScreenState().getValue();
        for (Station station : StateReads.arrange(stations, stationSort, favoriteSort, stationOrder, favoriteOrder,
                items, section, searchQuery)) {
            composer.startGroup(ROW_KEY, station.id);
            MaterialViews.row(composer, UiModifier.of(new UiModifier.Fill(true, false))
                    .then(new UiModifier.Clickable(() -> onSelectStation.invoke(station), true)));
            composer.currentNode().selected = station.id.equals(selectedId);
            MaterialViews.text(composer, station.id.equals(playingId)
                    ? context.getString(R.string.player_playing, station.title) : station.title,
                    UiModifier.of(new UiModifier.Weight(1.0F, true)));
            if (showDetails && !compactList) {
                MaterialViews.text(composer, String.join(", ", station.tags), null);
            }
            MaterialViews.button(composer, context.getString(R.string.station_details), true,
                    () -> onDetail.invoke(new StationDetail(station)));
            MaterialViews.end(composer);
            composer.end(false);
        }
        if (detail != null) {
            Station station = detail.station;
            // The station as stored now, so the favourite button shows its flag after a change.
            for (Object stored : stations) {
                if (((Station) stored).id.equals(detail.station.id)) {
                    station = (Station) stored;
                }
            }
            MaterialViews.column(composer, UiModifier.of(new UiModifier.Padding(16.0F, 16.0F, 16.0F, 16.0F)));
            MaterialViews.text(composer, station.title, null);
            MaterialViews.text(composer, station.streamUrl, null);
            MaterialViews.text(composer, String.join(", ", station.tags), null);
            // Favorite flips the station's favourite flag (SuspendTaskHost 27); Remove takes it out
            // of the library, its orders and its playlists, and closes the details.
            MaterialViews.button(composer, context.getString(station.isFavorite ? R.string.station_unfavorite
                    : R.string.station_favorite), true, () -> Launcher.launch(((MainActivity) context).getScope(),
                    null, new SuspendTaskHost(repository, detail.station.id, null, (byte) 27), 3));
            MaterialViews.button(composer, context.getString(R.string.station_remove), true, () -> {
                PageSupportKt.removeFromLibrary(repository, detail.station.id);
                onDetail.invoke(null);
            });
            MaterialViews.button(composer, context.getString(R.string.station_close), true, () -> onDetail.invoke(null));
            MaterialViews.end(composer);
        }
        MaterialViews.end(composer);
    }
}
