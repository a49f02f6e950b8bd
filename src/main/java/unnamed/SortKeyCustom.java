package unnamed;

/**
 * A station group the user made: the station list shows it, and the drawer counts it as the
 * Stations page.
 */
public final class SortKeyCustom extends SortKey implements StationDetailPage {
    public SortKeyCustom(String key) {
        super(key);
    }
}
