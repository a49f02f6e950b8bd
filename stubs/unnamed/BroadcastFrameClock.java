// Stand-in for Compose's BroadcastFrameClock: sendFrame sends a frame time to the callers waiting
// for a frame.
package unnamed;

import java.util.ArrayList;

public final class BroadcastFrameClock {
    public final ArrayList<ObjectFunction> awaiters = new ArrayList<>();

    public void sendFrame(FrameTime frame) {
        ArrayList<ObjectFunction> waiting = new ArrayList<>(awaiters);
        awaiters.clear();
        for (ObjectFunction awaiter : waiting) {
            awaiter.invoke(frame.k);
        }
    }
}
