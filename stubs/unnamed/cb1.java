// Stand-in for Compose foundation's text input session on a view: k is the view, A the input
// method manager that serves it.
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class cb1 {
    public Object k;

    public InputMethodManager A() {
        return ((View) k).getContext().getSystemService(InputMethodManager.class);
    }
}
