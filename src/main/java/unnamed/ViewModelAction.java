package unnamed;

/**
 * A settings page action on the store: variant 0 the page's generic action, 1 reset, 2 clear
 * cache, 3 rescan. Until the settings page (issue 4) gives the store these actions, each one only
 * records the value it was run with.
 */
public final class ViewModelAction implements ValueCallback {
    public final byte variant;
    public ScreenScope navigator;
    public PlaybackStore viewModel;
    public Object lastValue;

    public ViewModelAction(byte variant) {
        this.variant = variant;
    }

    public ViewModelAction(ScreenScope navigator, PlaybackStore viewModel, byte variant) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        lastValue = value;
        return kotlin.Unit.INSTANCE;
    }
}
