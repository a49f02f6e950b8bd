package unnamed;

/**
 * The settings page's bind (variant 0) and unbind (1) of an observer to the lifecycle owner's
 * lifecycle: bind adds the observer it is given, which is then handed the owner's lifecycle
 * events, and unbind removes it.
 */
public final class LifecycleAction implements ValueCallback {
    public final ScreenScope navigator;
    public final LifecycleProvider lifecycleOwner;
    public final byte variant;

    public LifecycleAction(ScreenScope navigator, LifecycleProvider lifecycleOwner, byte variant) {
        this.navigator = navigator;
        this.lifecycleOwner = lifecycleOwner;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object observer) {
        LifecycleRegistry lifecycle = ((LifecycleOwner) lifecycleOwner).getLifecycle();
        if (variant == 0) {
            lifecycle.addObserver((ValueCallback) observer);
        } else {
            lifecycle.removeObserver((ValueCallback) observer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
