/*
 * A SortKey for the stations section. Every StationsSection instance equals every other, shares
 * one fixed hash code, and prints as "Stations", whatever key was passed to its constructor.
 */
package unnamed;

public final class StationsSection extends SortKey {
    public static final StationsSection STATIONS = new StationsSection("Stations");

    public StationsSection(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof StationsSection) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -17354092;
    }

    @Override
    public final String toString() {
        return "Stations";
    }
}
