// Stand-in for the platform delegate that an accessibility helper installs on views; it keeps its owner.
package unnamed;

import android.view.View;

public final class DelegateBridge extends View.AccessibilityDelegate {
    public AccessibilityDelegateHelper owner;
}
