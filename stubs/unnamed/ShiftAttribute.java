// Stand-in for Compose's BaselineShift: value is the shift as a fraction.
package unnamed;

public final class ShiftAttribute {
    public float value;
}
