/*
 * Each compare method ignores the receiver and turns a single Integer, Boolean or Comparator
 * result into a chain through ActiveChain.fromResult. asInt on this base returns 0.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonChain {

    public static final ActiveChain ZERO_CHAIN = new ActiveChain();
    public static final DecidedChain LESS_CHAIN = new DecidedChain(-1);
    public static final DecidedChain GREATER_CHAIN = new DecidedChain(1);


    public ComparisonChain compareInts(int left, int right) {
        return ActiveChain.fromResult(Integer.compare(left, right));
    }

    public ComparisonChain compareWith(Object left, Object right, Comparator comparator) {
        return ActiveChain.fromResult(comparator.compare(left, right));
    }

    public ComparisonChain compareBooleans(boolean left, boolean right) {
        return ActiveChain.fromResult(Boolean.compare(left, right));
    }

    public ComparisonChain compareBooleansReversed(boolean left, boolean right) {
        // The arguments are swapped so that true sorts first: (true, false) passes
        // Boolean.compare(false, true), which is -1.
        return ActiveChain.fromResult(Boolean.compare(right, left));
    }

    public int asInt() {
        return 0;
    }
}
