// Stand-in for Compose's TextGeometricTransform: scale (first) and skew (second).
package unnamed;

public final class FloatPair {
    public Float first;
    public Float second;
}
