package unnamed;

/** The station search client; the search (issue 6) fills it in. */
public final class TrackSource {
}
