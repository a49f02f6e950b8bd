/*
 * Passes a signal pair to the listener only while the owner's active emitter equals this one. Once
 * another emitter is active, this one drops signals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SignalEmitter {
    public final ChannelQueue ownerRef;
    public final SignalListener listener;

    public SignalEmitter(ChannelQueue ownerRef, SignalListener listener) {
        this.ownerRef = ownerRef;
        this.listener = listener;
    }

    public final void dispatch(Signal current, Signal previous) {
        if (Intrinsics.areEqual(ownerRef.activeEmitter.get(), this)) {
            listener.onSignal(current, previous);
        }
    }
}
