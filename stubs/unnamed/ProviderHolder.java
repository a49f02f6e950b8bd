// Stand-in for the compat wrapper of an accessibility node provider.
package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

public final class ProviderHolder {
    public AccessibilityNodeProvider provider;

    public ProviderHolder(byte kind, boolean owned) {
    }
}
