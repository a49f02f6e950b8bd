// Stand-in for the holder whose float state a flow collector writes.
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class FloatStateHolder {
    public final MutableFloatState floatState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
}
