package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The station list's detail callback: shows the StationDetail it is given over the list, and
 * closes the details when given null.
 */
public final class DetailDismissAction implements ResultCallback {
    public final MutableState detailStationState;

    public DetailDismissAction(MutableState detailStationState) {
        this.detailStationState = detailStationState;
    }

    @Override
    public Object invoke(Object detail) {
        detailStationState.setValue((StationDetail) detail);
        return kotlin.Unit.INSTANCE;
    }
}
