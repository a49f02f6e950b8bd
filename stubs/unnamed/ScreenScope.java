// Stand-in name for kotlinx's CoroutineScope as ScreenContent holds the screen's scope.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface ScreenScope extends CoroutineScope {
}
