/*
 * Continuation object for StationProvider.collect. Each resume records the incoming result, sets
 * the sign bit of stateBits and calls collect again with itself. The other bits of stateBits are
 * kept, because the flag is OR-ed in.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public final StationProvider delegate;
    public Object lastInput;
    public int stateBits;
    public List results;
    public SortSetting first;
    public SortSetting second;
    public List queue;
    public List items;
    public List values;
    public List tags;
    public List filters;

    public ResumeState(StationProvider stationProvider, Continuation continuation) {
        super(continuation);
        this.delegate = stationProvider;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.lastInput = arg;
        this.stateBits |= Integer.MIN_VALUE;
        return delegate.collect(this);
    }
}
