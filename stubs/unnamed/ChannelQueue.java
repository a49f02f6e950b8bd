// Stand-in for the owner of a SignalEmitter: it keeps the emitter now in use.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ChannelQueue {
    public final AtomicReference activeEmitter = new AtomicReference();
}
