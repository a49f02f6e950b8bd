package unnamed;

/** The Translation page's model; that page (issue 4) fills it in. */
public final class PlaylistModel {
}
