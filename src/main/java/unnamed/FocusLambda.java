package unnamed;

/**
 * The focusProperties blocks of the drawer's last two items, which point D-pad focus at each
 * other: variant 0 (About) moves down and on to the close item's target, variant 1 (Close app)
 * moves up and back to About's.
 */
public final class FocusLambda implements UnaryCallback {
    public final byte variant;
    public FocusTarget target;

    public FocusLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object properties) {
        FocusProperties focus = (FocusProperties) properties;
        if (variant == 0) {
            focus.down = target;
            focus.next = target;
        } else {
            focus.up = target;
            focus.previous = target;
        }
        return kotlin.Unit.INSTANCE;
    }
}
