// Stand-in for the owner read by StateMachineJob's kind 3: z, when set, takes an interval.
package unnamed;

import kotlin.jvm.functions.Function1;

public class IntervalOwner {
    public Function1 z;
}
