package unnamed;

import androidx.compose.runtime.MutableState;

/** A drawer item's action: the main screen shows the item's page. */
public final class PageAction implements Callback2 {
    public final MutableState screenState;
    public final SortKey page;

    public PageAction(MutableState screenState, SortKey page) {
        this.screenState = screenState;
        this.page = page;
    }

    @Override
    public Object run() {
        screenState.setValue(page);
        return kotlin.Unit.INSTANCE;
    }
}
