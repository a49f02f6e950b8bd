// Stand-in for Guava's inactive comparison chain: after the first comparison that differed, later
// comparisons are skipped and that result stands.
package unnamed;

import java.util.Comparator;

public final class DecidedChain extends ComparisonChain {
    private final int result;

    public DecidedChain(int result) {
        this.result = result;
    }

    @Override
    public ComparisonChain compareInts(int left, int right) {
        return this;
    }

    @Override
    public ComparisonChain compareWith(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public ComparisonChain compareBooleans(boolean left, boolean right) {
        return this;
    }

    @Override
    public ComparisonChain compareBooleansReversed(boolean left, boolean right) {
        return this;
    }

    @Override
    public int asInt() {
        return result;
    }
}
