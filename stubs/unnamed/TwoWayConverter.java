// Stand-in for Compose animation-core's TwoWayConverter: convertFromVector turns an
// AnimationVector back into a value.
package unnamed;

public final class TwoWayConverter {
    /** From an animation vector to a value: convert converts. */
    public interface FromVector {
        Object convert(Object vector);
    }

    public final FromVector convertFromVector;

    public TwoWayConverter(FromVector fromVector) {
        this.convertFromVector = fromVector;
    }
}
