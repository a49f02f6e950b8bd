package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A station group the user made: its id, title and the ids of its stations in group order. */
public final class StationSorter {
    public final String id;
    public final String title;
    public final List<String> stationIds;

    public StationSorter(String id, String title, List<String> stationIds) {
        this.id = id;
        this.title = title;
        this.stationIds = stationIds;
    }

    /** The group's stations found in the list, in group order. */
    public List sort(List stations) {
        ArrayList<Station> members = new ArrayList<>();
        for (String stationId : stationIds) {
            for (Object item : stations) {
                Station station = (Station) item;
                if (station.id.equals(stationId)) {
                    members.add(station);
                    break;
                }
            }
        }
        return members;
    }
}
