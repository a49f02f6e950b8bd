// Stand-in for Compose runtime's AtomicInt as StateTask casts an awaiter queue's count to it.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter extends AtomicInteger {
    public AtomicCounter(int initial) {
        super(initial);
    }
}
