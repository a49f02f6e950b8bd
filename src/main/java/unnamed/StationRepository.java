package unnamed;

/** The station repository the station list and the top bar are handed; nothing on the main screen's start path reads it yet. */
public final class StationRepository {
}
