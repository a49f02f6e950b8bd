// Stand-in for a one-value Compose text attribute saved as its value (an indent).
package unnamed;

public final class IndentAttribute {
    public Object value;
}
