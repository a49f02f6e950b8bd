// Stand-in for a class of merged lambdas; variant 2 is a SourceBoundNode's callback, k the node.
package unnamed;

public final class SourceNodeCallback {
    public final byte variant;
    public Object k;

    public SourceNodeCallback(byte variant) {
        this.variant = variant;
    }
}
