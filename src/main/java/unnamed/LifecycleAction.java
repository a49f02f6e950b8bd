package unnamed;

/**
 * The settings page's bind (variant 0) and unbind (1) of the lifecycle owner: records whether
 * the setting is bound to it.
 */
public final class LifecycleAction implements ValueCallback {
    public final ScreenScope navigator;
    public final LifecycleProvider lifecycleOwner;
    public final byte variant;
    public boolean bound;

    public LifecycleAction(ScreenScope navigator, LifecycleProvider lifecycleOwner, byte variant) {
        this.navigator = navigator;
        this.lifecycleOwner = lifecycleOwner;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        bound = variant == 0;
        return kotlin.Unit.INSTANCE;
    }
}
