package unnamed;

/** The Translation page's chosen playlist: one of the user's station groups. */
public final class PlaylistModel {
    public final StationSorter group;

    public PlaylistModel(StationSorter group) {
        this.group = group;
    }
}
