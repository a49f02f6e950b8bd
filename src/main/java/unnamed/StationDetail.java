package unnamed;

/** The station whose details the station list shows over the list. */
public final class StationDetail {
    public final Station station;

    public StationDetail(Station station) {
        this.station = station;
    }
}
