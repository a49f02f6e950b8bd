package unnamed;

import java.lang.invoke.VarHandle;

public final class SwitchPreference extends NodeContainer implements CompositionLocalConsumerModifierNode, ObserverModifierNode {
    public boolean isChecked;
    public float scale;
    public InteractionSource interactionSource;
    public PlaybackController focusRequester;
    public MutableInteractionSource onToggle;

    /**
     * onAttach and onObservedReadsChanged do the same thing: they publish a
     * RippleConfigurationLambda whose k points at this. The fence orders that store before
     * observeReads receives the object.
     */
    @Override
    public final void onAttach() {
        RippleConfigurationLambda update = new RippleConfigurationLambda((byte) 0);
        update.k = this;
        VarHandle.storeStoreFence();
        ObserverModifierNode.observeReads(this, update);
    }

    @Override
    public final void onObservedReadsChanged() {
        RippleConfigurationLambda update = new RippleConfigurationLambda((byte) 0);
        update.k = this;
        VarHandle.storeStoreFence();
        ObserverModifierNode.observeReads(this, update);
    }
}
