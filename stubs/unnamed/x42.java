// Stand-in for the holder whose float state l a flow collector writes.
package unnamed;

public final class x42 {
    public final FloatState l = new FloatState();

    /** A float state: h sets its value. */
    public static final class FloatState {
        public float value;

        public void h(float value) {
            this.value = value;
        }
    }
}
