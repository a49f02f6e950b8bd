// Stand-in for Compose animation-core's TwoWayConverter under its shrunk name: b turns an
// AnimationVector back into a value.
package unnamed;

public final class e44 {
    /** From an animation vector to a value: b converts. */
    public interface FromVector {
        Object b(Object vector);
    }

    public final FromVector b;

    public e44(FromVector fromVector) {
        this.b = fromVector;
    }
}
