package unnamed;

public final class SuspendingContinuation extends e40 {
    public final d61 owner;
    public Object result;
    public int label;

    public SuspendingContinuation(d61 owner, e40 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption; the low bits of label still hold the suspension
        // point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.O0(this);
    }
}
