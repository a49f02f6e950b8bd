// Stand-in for a string annotation item: value is the string.
package unnamed;

public final class StringValue {
    public String value;
}
