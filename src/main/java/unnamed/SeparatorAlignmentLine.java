package unnamed;

import kotlin.jvm.functions.Function1;

/** The alignment line of a sleep-timer separator (variants 5 and 6): the middle of its measured height. */
public final class SeparatorAlignmentLine implements Function1 {
    public final byte variant;

    public SeparatorAlignmentLine(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object measuredHeight) {
        return ((Number) measuredHeight).intValue() / 2;
    }
}
