package unnamed;

/**
 * A radio station as the main screen lists it: its id, name and stream url, its genre tags and
 * country (for the list's filters), when it was added (an ISO-8601 instant, for the date sort) and
 * whether it is flagged, which the Export/Import page counts.
 */
public final class Station {
    public final String id;
    public final String name;
    public final String url;
    public final java.util.List<String> tags;
    public final String country;
    public final String dateAdded;
    public final boolean playing;

    public Station(String id, String name, String url, java.util.List<String> tags, String country,
            String dateAdded, boolean playing) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.tags = tags;
        this.country = country;
        this.dateAdded = dateAdded;
        this.playing = playing;
    }

    @Override
    public String toString() {
        return name;
    }
}
