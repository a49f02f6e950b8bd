package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

/**
 * The Translation page's reorder: the library's stations take the order of the stream URLs it is
 * given, and the store keeps it.
 */
public final class ReorderCallback implements ValueCallback {
    public ScreenScope navigator;
    public MutableState stationsState;
    public PlaybackStore viewModel;
    public Context context;
    public Resources resources;
    public MutableState cacheState;
    public MutableState statisticsState;

    @Override
    public Object invoke(Object urls) {
        ArrayList<Station> stations = new ArrayList<>();
        for (Object url : (List) urls) {
            for (Object station : (List) stationsState.getValue()) {
                if (((Station) station).streamUrl.equals(url)) {
                    stations.add((Station) station);
                }
            }
        }
        stationsState.setValue(stations);
        PageSupportKt.saveStations(viewModel, stations);
        return kotlin.Unit.INSTANCE;
    }
}
