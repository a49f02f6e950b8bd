// Stand-in for Compose foundation's ComposeInputMethodManager of a text input session: view is the
// view, getImm the platform input method manager that serves it.
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ComposeInputMethodManager {
    public Object view;

    public InputMethodManager getImm() {
        return ((View) view).getContext().getSystemService(InputMethodManager.class);
    }
}
