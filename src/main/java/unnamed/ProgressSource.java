/*
 * Reports playing state, clamps floats and runs an action against a Composer; enabled and active
 * default to true.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ProgressSource {
    boolean isPlaying();

    float clamp(float value);

    default boolean isEnabled() { return true; }
    default boolean isActive() { return true; }

    Object apply(Composer state, Function2 action, Continuation c);
}
