// Stand-in for the Compose foundation node under its shortened name that holds a z92 in j.
package unnamed;

public final class ld {
    public z92 j;
}
