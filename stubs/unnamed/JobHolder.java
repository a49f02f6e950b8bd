// Stand-in for the holder of a running job that StationLoader kind 0 swaps: one atomic slot.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class JobHolder {
    public final AtomicReference job = new AtomicReference();
}
