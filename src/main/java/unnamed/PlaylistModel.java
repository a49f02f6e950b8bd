package unnamed;

import java.util.Map;

/**
 * The Translation page's chosen playlist: one of the user's station groups, and as a draft the
 * titles the station directory has for its stations, by station id.
 */
public final class PlaylistModel {
    public final StationSorter group;
    public final Map<String, String> titles;

    public PlaylistModel(StationSorter group) {
        this(group, Map.of());
    }

    public PlaylistModel(StationSorter group, Map<String, String> titles) {
        this.group = group;
        this.titles = titles;
    }
}
