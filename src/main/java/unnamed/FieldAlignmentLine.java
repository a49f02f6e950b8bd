package unnamed;

import kotlin.jvm.functions.Function1;

/** The alignment line of a sleep-timer field (variant 2): k pixels from its top, whatever its size. */
public final class FieldAlignmentLine implements Function1 {
    public int k;
    public final byte variant;

    public FieldAlignmentLine(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object measuredHeight) {
        return k;
    }
}
