// Stand-in for Guava's active comparison chain: the chain while every comparison so far was equal.
package unnamed;

public final class ActiveChain extends ComparisonChain {
    // The chain a comparison's result leads to: decided either way, or still equal.
    public static ComparisonChain fromResult(int result) {
        if (result < 0) {
            return LESS_CHAIN;
        }
        return result > 0 ? GREATER_CHAIN : ZERO_CHAIN;
    }
}
