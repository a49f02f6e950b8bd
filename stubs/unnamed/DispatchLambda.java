// Stand-in for a shrunk class of merged lambdas. Variant 3 asks, for the wheel animation, whether
// to stop for new input: deltas queued on the Stepper (first) are added to the pending delta
// (second) and the target (third), and fifth says whether the new target is still far from the
// last value; the answer is whether any delta was queued. fourth is the scrolling context.
package unnamed;

public final class DispatchLambda implements ObjectFunction {
    public final byte variant;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public DispatchLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object lastValue) {
        Stepper stepper = (Stepper) first;
        if (stepper.incoming.isEmpty()) {
            return Boolean.FALSE;
        }
        float queued = 0f;
        while (!stepper.incoming.isEmpty()) {
            queued += stepper.incoming.poll();
        }
        ey2 pending = (ey2) second;
        pending.j = (pending.j == null ? 0f : ((Number) pending.j).floatValue()) + queued;
        by2 target = (by2) third;
        target.j += queued;
        ((ay2) fifth).j = !Stepper.isLow(target.j - ((Number) lastValue).floatValue());
        return Boolean.TRUE;
    }
}
