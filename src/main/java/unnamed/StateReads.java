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
     * The stations of a section as the list shows them: all stations for the Stations section,
     * or the members of the playlist (among items) whose id is the section's key; then kept to the
     * genre and country filters, which a station passes when one of its tags is in them (an empty
     * filter keeps all), and sorted by the secondary order and then, stably, by the primary one.
     */
    public static List buildStationList(MutableState stationsState, MutableState secondarySortState,
            MutableState primarySortState, MutableState genreFilterState, MutableState countryFilterState, List items,
            SortKey section) {
        List stations = (List) stationsState.getValue();
        if (!(section instanceof StationsSection)) {
            for (Object item : items) {
                if (item instanceof StationSorter && ((StationSorter) item).id.equals(section.key)) {
                    stations = ((StationSorter) item).sort(stations);
                }
            }
        }
        return arrange(stations, (SortSetting) primarySortState.getValue(), (SortSetting) secondarySortState.getValue(),
                (List) genreFilterState.getValue(), (List) countryFilterState.getValue(), null);
    }

    /** Filters and sorts as buildStationList does, also keeping to titles containing the query. */
    public static List<Station> arrange(List stations, SortSetting primary, SortSetting secondary, List genres,
            List countries, String query) {
        ArrayList<Station> kept = new ArrayList<>();
        for (Object item : stations) {
            Station station = (Station) item;
            if (matches(genres, station.tags) && matches(countries, station.tags)
                    && (query == null || query.isEmpty()
                    || station.title.toLowerCase().contains(query.trim().toLowerCase()))) {
                kept.add(station);
            }
        }
        List<Station> sorted = secondary != null ? secondary.sort(kept) : kept;
        return primary != null ? primary.sort(sorted) : sorted;
    }

    private static boolean matches(List filter, List<String> values) {
        if (filter == null || filter.isEmpty()) {
            return true;
        }
        for (String value : values) {
            if (filter.contains(value)) {
                return true;
            }
        }
        return false;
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
