/*
 * Holds a value in snapshot state, valueState, alongside a flag state, startTime, that starts as
 * TRUE; both use structural equality. spec keeps a copy of the given vector, and resolveValue
 * turns that vector back into a value through the converter's convertFromVector. dismiss sets the
 * flag to FALSE and then runs onDismiss.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class TransitionHolder {
    public final long durationMillis;
    public final Object immediateValue;
    public final TwoWayConverter key;
    public AnimationVector spec;
    public long animationSource;
    public final MutableState<Object> startTime;
    public final MutableState<Object> valueState;
    public long onFinished;
    public final Function0 onDismiss;

    public TransitionHolder(Object initialValue, TwoWayConverter key, AnimationVector spec, long onFinished, Object immediateValue, long durationMillis, Function0 onDismiss) {
        this.key = key;
        this.immediateValue = immediateValue;
        this.durationMillis = durationMillis;
        this.onDismiss = onDismiss;
        this.valueState = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        // The stored spec is a copy, not the argument itself.
        this.spec = AnimationVector.copy(spec);
        this.onFinished = onFinished;
        this.animationSource = Long.MIN_VALUE;
        this.startTime = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void dismiss() {
        // The flag is cleared before onDismiss runs, so the callback already sees FALSE.
        this.startTime.setValue(Boolean.FALSE);
        this.onDismiss.invoke();
    }

    public final Object resolveValue() {
        return this.key.convertFromVector.convert(this.spec);
    }
}
