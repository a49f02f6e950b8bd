/*
 * Wraps the platform's stock View.AccessibilityDelegate, which all instances share, and gives each
 * instance a DelegateBridge that points back to it. The constructor links the bridge before
 * publishing it, and the two methods forward to the platform delegate.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

import java.lang.invoke.VarHandle;

public abstract class AccessibilityDelegateHelper {
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    public final DelegateBridge bridge;

    public AccessibilityDelegateHelper() {
        delegate = DEFAULT_DELEGATE;
        DelegateBridge bridge = new DelegateBridge();
        bridge.owner = this;
        // The fence orders the owner store before the bridge field is set, so a thread that sees
        // bridge also sees its owner.
        VarHandle.storeStoreFence();
        this.bridge = bridge;
    }

    public ProviderHolder createNodeProvider(View host) {
        AccessibilityNodeProvider provider = this.delegate.getAccessibilityNodeProvider(host);
        // A null provider from the platform delegate yields null here rather than an empty holder.
        if (provider != null) {
            ProviderHolder holder = new ProviderHolder((byte) 3, false);
            holder.provider = provider;
            VarHandle.storeStoreFence();
            return holder;
        } else {
            return null;
        }
    }

    public void onInitializeNodeInfo(View host, NodeInfoWrapper info) {
        this.delegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

}
