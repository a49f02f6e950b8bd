package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

/** Reads of the main screen's states with the defaults the pages expect. */
public final class StateReads {
    private StateReads() {
    }

    public static DisplaySettings displaySettings(MutableState state) {
        DisplaySettings settings = (DisplaySettings) state.getValue();
        return settings != null ? settings : DisplaySettings.DEFAULT;
    }

    public static PlayerSnapshot playerSnapshot(MutableState state) {
        PlayerSnapshot snapshot = (PlayerSnapshot) state.getValue();
        return snapshot != null ? snapshot : PlayerSnapshot.IDLE;
    }

    /** True only when the state holds true. */
    public static boolean isSet(MutableState state) {
        return Boolean.TRUE.equals(state.getValue());
    }

    /**
     * The stations of a section as the list shows them: for the favourites (SortKeyNone) the
     * favourite stations in the favourites' sort, for a playlist (found among items by the
     * section's key) its stations in its own order and sort, else all stations in the station
     * list's sort. A Custom sort follows the list's stored order of station ids.
     */
    public static List buildStationList(MutableState stationsState, MutableState favoriteSortState,
            MutableState stationSortState, MutableState stationOrderState, MutableState favoriteOrderState, List items,
            SortKey section) {
        return arrange((List) stationsState.getValue(), (SortSetting) stationSortState.getValue(),
                (SortSetting) favoriteSortState.getValue(), (List) stationOrderState.getValue(),
                (List) favoriteOrderState.getValue(), items, section, null);
    }

    /** Arranges as buildStationList does, also keeping to titles containing the query. */
    public static List<Station> arrange(List stations, SortSetting stationSort, SortSetting favoriteSort,
            List stationOrder, List favoriteOrder, List items, SortKey section, String query) {
        boolean favorites = SortKeyNone.INSTANCE.equals(section);
        ArrayList<Station> kept = new ArrayList<>();
        for (Object item : stations) {
            Station station = (Station) item;
            if ((!favorites || station.isFavorite) && (query == null || query.isEmpty()
                    || station.title.toLowerCase().contains(query.trim().toLowerCase()))) {
                kept.add(station);
            }
        }
        StationSorter playlist = section instanceof SortKeyCustom ? PlaybackUtilsKt.findSorter(items, section) : null;
        if (playlist != null) {
            return playlist.sort(kept);
        }
        SortSetting sort = favorites ? favoriteSort : stationSort;
        return sort.mode == SortMode.Custom ? ListUtils.applyOrder(kept, favorites ? favoriteOrder : stationOrder)
                : sort.sort(kept);
    }

    /** The items whose id is in the selection, in the items' order. */
    public static ArrayList matchSelection(List items, List selection) {
        ArrayList matched = new ArrayList();
        for (Object item : items) {
            if (item instanceof StationSorter && selection.contains(((StationSorter) item).id)) {
                matched.add(item);
            }
        }
        return matched;
    }
}
