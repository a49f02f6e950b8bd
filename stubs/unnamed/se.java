// Stand-in for Compose animation-core's AnimationVector under its shrunk name: one float per
// dimension.
package unnamed;

public final class se {
    public final float[] values;

    public se(float... values) {
        this.values = values;
    }
}
