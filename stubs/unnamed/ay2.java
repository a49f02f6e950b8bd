// Stand-in for Kotlin's Ref.BooleanRef under its shrunk name.
package unnamed;

public final class ay2 {
    public boolean j;
}
