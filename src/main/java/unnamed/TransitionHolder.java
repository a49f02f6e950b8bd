package unnamed;

public final class TransitionHolder {
    public final long durationMillis;
    public final Object immediateValue;
    public final e44 key;
    public se spec;
    public long animationSource;
    public final xl2 startTime;
    public final xl2 valueState;
    public long onFinished;
    public final Callback2 onDismiss;

    /**
     * valueState starts at initialValue and startTime starts at TRUE. animationSource starts at
     * Long.MIN_VALUE until it is assigned.
     */
    public TransitionHolder(Object initialValue, e44 key, se spec, long onFinished, Object immediateValue, long durationMillis, Callback2 onDismiss) {
        this.key = key;
        this.immediateValue = immediateValue;
        this.durationMillis = durationMillis;
        this.onDismiss = onDismiss;
        this.valueState = mo1.v(initialValue);
        // The stored spec is the result of zd4.z, not the argument itself.
        this.spec = zd4.z(spec);
        this.onFinished = onFinished;
        this.animationSource = Long.MIN_VALUE;
        this.startTime = mo1.v(Boolean.TRUE);
    }

    public final void dismiss() {
        // startTime is set to FALSE before the onDismiss callback runs.
        this.startTime.setValue(Boolean.FALSE);
        this.onDismiss.a();
    }

    public final Object resolveValue() {
        return this.key.b.b(this.spec);
    }
}
