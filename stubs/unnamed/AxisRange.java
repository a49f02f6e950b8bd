// Stand-in for Compose UI's ScrollAxisRange: getters of the current and the largest scroll value.
package unnamed;

public final class AxisRange {
    public final NodeLambda value;
    public final NodeLambda maxValue;

    public AxisRange(NodeLambda value, NodeLambda maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }
}
