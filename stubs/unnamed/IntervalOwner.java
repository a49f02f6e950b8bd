// Stand-in for the owner read by StateMachineJob's kind 3: z, when set, takes an interval.
package unnamed;

public class IntervalOwner {
    public h00 z;
}
