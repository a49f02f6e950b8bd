// Stand-in for the Compose foundation node that holds a z92, a suspend call taking a Long, in j.
package unnamed;

public final class SuspendCallNode {
    public z92 j;
}
