package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * An order of the station list: by name or by date added, ascending or descending. key is the
 * order's name as the stored sort setting writes it ("Name:false", "DateAdded:true").
 */
public final class SortOption {
    public static final String NAME = "Name";
    public static final String DATE_ADDED = "DateAdded";

    public final String key;
    public final boolean descending;

    public SortOption(String key, boolean descending) {
        this.key = key;
        this.descending = descending;
    }

    /** Reads "MODE:descending"; an unknown mode is DateAdded and only "true" means descending. */
    public static SortOption parse(String stored) {
        String[] parts = (stored == null ? "" : stored).split(":", -1);
        String key = NAME.equals(parts[0]) ? NAME : DATE_ADDED;
        return new SortOption(key, parts.length > 1 && "true".equals(parts[1]));
    }

    /** The stations in this order; stations equal under it keep their relative order. */
    public List<Station> sort(List<Station> stations) {
        Comparator<Station> order = NAME.equals(key)
                ? Comparator.comparing((Station station) -> station.title, String.CASE_INSENSITIVE_ORDER)
                : Comparator.comparing((Station station) -> station.dateAdded);
        ArrayList<Station> sorted = new ArrayList<>(stations);
        sorted.sort(descending ? order.reversed() : order);
        return sorted;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SortOption && key.equals(((SortOption) other).key)
                && descending == ((SortOption) other).descending;
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 2 + (descending ? 1 : 0);
    }

    @Override
    public String toString() {
        return key + ":" + descending;
    }
}
