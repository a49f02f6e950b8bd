/*
 * Opens the link string it is given in whatever app handles ACTION_VIEW, started from the given
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the link it is given (variant 6: the settings page's links). */
public final class ContextAction implements ValueCallback {
    public final byte variant;
    public Context context;

    public ContextAction(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object link) {
        // NEW_TASK lets the start work when context is not an Activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) link))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return kotlin.Unit.INSTANCE;
    }
}
