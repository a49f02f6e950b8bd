package unnamed;

import java.util.List;

public final class ResumeState extends SuspendBase {
    public final StationProvider delegate;
    public Object lastInput;
    public int stateBits;
    public List results;
    public SortSettings first;
    public SortSettings second;
    public List queue;
    public List items;
    public List values;
    public List tags;
    public List filters;

    public ResumeState(StationProvider stationProvider, Continuation2 continuation) {
        super(continuation);
        this.delegate = stationProvider;
    }

    /**
     * Saves the resumed value and sets the top bit (Integer.MIN_VALUE, 0x80000000) of stateBits.
     * Then it re-enters collect with this same object.
     */
    @Override
    public final Object invokeSuspend(Object arg) {
        this.lastInput = arg;
        this.stateBits |= Integer.MIN_VALUE;
        return delegate.collect(this);
    }
}
