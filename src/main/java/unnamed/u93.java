package unnamed;

import kotlin.jvm.functions.Function1;

/** The alignment line of a sleep-timer separator (variants 5 and 6): the middle of its measured height. */
public final class u93 implements Function1 {
    public final byte j;

    public u93(byte variant) {
        this.j = variant;
    }

    @Override
    public Object invoke(Object measuredHeight) {
        return ((Number) measuredHeight).intValue() / 2;
    }
}
