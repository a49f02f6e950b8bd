// Stand-in for Compose's MutableState under another shrunk name; mo1.v makes one.
package unnamed;

import androidx.compose.runtime.MutableState;

public interface xl2 extends MutableState<Object> {
}
