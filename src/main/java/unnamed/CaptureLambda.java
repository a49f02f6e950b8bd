package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A click lambda with two captured values. Variant 15 is the drawer icon's click: it runs the
 * drawer's retry action (firstCapture); secondCapture keeps the drawer's selection with it.
 */
public final class CaptureLambda implements Function0 {
    public final byte variant;
    public Object firstCapture;
    public Object secondCapture;

    public CaptureLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return ((Function0) firstCapture).invoke();
    }
}
