// Stand-in for AndroidX core's window insets controller base: it keeps the window's platform
// insets controller for the API-level subclasses.
package unnamed;

import android.view.Window;

public abstract class InsetsControllerBase {
    public final Object controller;

    public InsetsControllerBase(Window window) {
        this.controller = window.getInsetsController();
    }

    public abstract void setLightNavigationBars(boolean light);

    public abstract void setLightStatusBars(boolean light);
}
