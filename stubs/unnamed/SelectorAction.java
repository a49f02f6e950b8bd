// Stand-in for a class of merged values; variant 28 is TagHolder's shared marker.
package unnamed;

public final class SelectorAction {
    public final byte variant;

    public SelectorAction(byte variant) {
        this.variant = variant;
    }
}
