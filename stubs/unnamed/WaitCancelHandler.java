// Stand-in for the merged cancel-handler lambdas of the copied coroutine code. Variant 3 runs when
// a waiter on a VoiceDeviceManager is cancelled and takes it out of pending.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WaitCancelHandler implements Function1 {
    public final VoiceDeviceManager manager;
    public final byte variant;

    public WaitCancelHandler(VoiceDeviceManager manager, byte variant) {
        this.manager = manager;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object cause) {
        synchronized (manager.lock) {
            manager.pending = null;
        }
        return Unit.INSTANCE;
    }
}
