package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** A drawer item's action: the main screen shows the item's page. */
public final class PageAction implements Function0 {
    public final MutableState screenState;
    public final SortKey page;

    public PageAction(MutableState screenState, SortKey page) {
        this.screenState = screenState;
        this.page = page;
    }

    @Override
    public Object invoke() {
        screenState.setValue(page);
        return kotlin.Unit.INSTANCE;
    }
}
