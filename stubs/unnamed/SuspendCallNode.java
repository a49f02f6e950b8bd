// Stand-in for the Compose foundation node that holds a SuspendLongCall in j.
package unnamed;

public final class SuspendCallNode {
    public SuspendLongCall j;
}
