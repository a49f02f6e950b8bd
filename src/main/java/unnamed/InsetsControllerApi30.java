/*
 * Turns light status and navigation bar appearance on or off through WindowInsetsController. Each
 * call passes a mask (16 for navigation, 8 for status), so only that one appearance bit changes.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerApi30 extends InsetsControllerBase {

    public InsetsControllerApi30(Window window) {
        super(window);
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        ((WindowInsetsController) this.controller).setSystemBarsAppearance(z ? 16 : 0, 16);
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        ((WindowInsetsController) this.controller).setSystemBarsAppearance(z ? 8 : 0, 8);
    }
}
