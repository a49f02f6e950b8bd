package unnamed;

/**
 * A click lambda with two captured values. Variant 15 is the drawer icon's click: it runs the
 * drawer's retry action (firstCapture); secondCapture keeps the drawer's selection with it.
 */
public final class CaptureLambda implements Callback2 {
    public final byte variant;
    public Object firstCapture;
    public Object secondCapture;

    public CaptureLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object run() {
        return ((Callback2) firstCapture).run();
    }
}
