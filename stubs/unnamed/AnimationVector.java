// Stand-in for Compose animation-core's AnimationVector: one float per dimension. copy is
// AnimationVector's copy.
package unnamed;

public final class AnimationVector {
    public final float[] values;

    public AnimationVector(float... values) {
        this.values = values;
    }

    public static AnimationVector copy(AnimationVector vector) {
        return new AnimationVector(vector.values.clone());
    }
}
