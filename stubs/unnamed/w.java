// Stand-in for a shrunk class of merged lambdas; variant 2 is a c5 node's callback, k the node.
package unnamed;

public final class w {
    public final byte variant;
    public Object k;

    public w(byte variant) {
        this.variant = variant;
    }
}
