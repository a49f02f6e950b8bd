// Stand-in for a one-value Compose text attribute saved as its value (a text transform).
package unnamed;

public final class TransformAttribute {
    public Object value;
}
