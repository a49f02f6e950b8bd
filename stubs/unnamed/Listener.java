// Stand-in for the listener that CallbackHolder holds and StateTask removes from a view: a view's
// attach-state listener.
package unnamed;

import android.view.View;

public interface Listener extends View.OnAttachStateChangeListener {
}
