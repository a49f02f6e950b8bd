// Stand-in for Compose foundation's ComposeInputMethodManager of a text input session: the view,
// and the platform input method manager that serves it.
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ComposeInputMethodManager {
    public Object view;

    public InputMethodManager inputMethodManager() {
        return ((View) view).getContext().getSystemService(InputMethodManager.class);
    }
}
