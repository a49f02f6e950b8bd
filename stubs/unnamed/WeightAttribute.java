// Stand-in for a one-value Compose text attribute saved as its value (a weight).
package unnamed;

public final class WeightAttribute {
    public Object value;
}
