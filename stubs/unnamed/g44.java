// Stand-in for an obfuscated holder of shared helper functions; here the search query's copy at
// another offset (m0).
package unnamed;

public final class g44 {
    public static StationQuery m0(StationQuery query, int offset) {
        return query.atOffset(offset);
    }
}
