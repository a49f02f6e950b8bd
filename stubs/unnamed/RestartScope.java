// Stand-in for Compose's RecomposeScope as a composable's end of restart group returns it: d takes
// the block that composes the group again with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RestartScope {
    public Function2<Object, Object, Object> d;
    /** CompositeTag's name for the block, as the restart lambdas it builds. */
    public Object block;
}
