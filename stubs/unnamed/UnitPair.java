// Stand-in for Compose's TextIndent: packed first-line and rest-line TextUnits.
package unnamed;

public final class UnitPair {
    public long first;
    public long second;
}
