package unnamed;

/** The alignment line of a sleep-timer separator (variants 5 and 6): the middle of its measured height. */
public final class SeparatorAlignmentLine implements az0 {
    public final byte j;

    public SeparatorAlignmentLine(byte variant) {
        this.j = variant;
    }

    @Override
    public Object invoke(Object measuredHeight) {
        return ((Number) measuredHeight).intValue() / 2;
    }
}
