// Stand-in for Compose foundation's ComposeInputMethodManager of a text input session: k is the
// view, A the platform input method manager that serves it.
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ComposeInputMethodManager {
    public Object k;

    public InputMethodManager A() {
        return ((View) k).getContext().getSystemService(InputMethodManager.class);
    }
}
