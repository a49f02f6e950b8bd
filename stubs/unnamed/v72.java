// Stand-in name for Compose's MutableState under its shortened name. SnapshotValue implements it
// over the served snapshot state, so every v72 is a MutableState too.
package unnamed;

import androidx.compose.runtime.MutableState;

public interface v72 extends MutableState<Object> {
}
