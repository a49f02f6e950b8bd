package unnamed;

import java.lang.invoke.VarHandle;

public final class SwitchPreference extends NodeContainer implements i10, ub2 {
    public boolean isChecked;
    public float scale;
    public ke0 interactionSource;
    public PlaybackController focusRequester;
    public y62 onToggle;

    /**
     * onAttach and M do the same thing: they publish a je0 whose k points at this. The fence orders that
     * store before kn1.O receives the object.
     */
    @Override
    public final void onAttach() {
        je0 update = new je0((byte) 0);
        update.k = this;
        VarHandle.storeStoreFence();
        kn1.O(this, update);
    }

    @Override
    public final void M() {
        je0 update = new je0((byte) 0);
        update.k = this;
        VarHandle.storeStoreFence();
        kn1.O(this, update);
    }
}
