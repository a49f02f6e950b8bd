package unnamed;

import android.content.res.Resources;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The main scaffold's top bar as ScreenContentLambda fills it: the current page's name, how many
 * groups are selected while a selection is open, and, while the station list's sort menu is open
 * (K), the orders to choose from: the chosen one becomes the list's stored order (t) and the menu
 * closes.
 */
public final class pd2 implements Function2<Object, Object, Object> {
    public Resources j;
    public List k;
    public v72 l;
    public v72 m;
    public v72 n;
    public StationSorter o;
    public v72 p;
    public SortSetting q;
    public kotlinx.coroutines.CoroutineScope r;
    public PlaybackStore s;
    public v72 t;
    public rj0 u;
    public v72 v;
    public v72 w;
    public PlaybackStore x;
    public PlaybackStore y;
    public v72 z;
    public v72 A;
    public v72 B;
    public v72 C;
    public v72 D;
    public v72 E;
    public v72 F;
    public v72 G;
    public v72 H;
    public v72 I;
    public v72 J;
    public v72 K;
    public PlaybackStore L;
    public v72 M;
    public v72 N;
    public ls1 O;
    public k14 P;
    public v72 Q;
    public v72 R;

    /** The name of the page a key opens. */
    static int pageName(Object page) {
        if (page instanceof SortKeyRecent) {
            return omnibeat.app.R.string.page_export_import;
        } else if (page instanceof SortKeyPlaylist) {
            return omnibeat.app.R.string.page_translation;
        } else if (page instanceof SortKeyQueue) {
            return omnibeat.app.R.string.page_settings;
        } else if (page instanceof SortKeyInfo) {
            return omnibeat.app.R.string.page_about;
        }
        return omnibeat.app.R.string.page_stations;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer current = (UiComposer) composer;
        MaterialViews.row(current, Sizes.fillWidth.then(new UiModifier.Padding(16.0F, 12.0F, 16.0F, 12.0F)));
        TextViews.text(j.getString(pageName(w.getValue())), null, 0L, TextSizes.large, FontWeightValue.heading, 0L,
                null, 0L, 0, false, 0, 0, null, current, 0, 0, 0);
        List selection = (List) E.getValue();
        if (selection != null) {
            MaterialViews.text(current, "  " + selection.size(), null);
        }
        MaterialViews.end(current);
        if (Boolean.TRUE.equals(K.getValue())) {
            MaterialViews.row(current, Sizes.fillWidth);
            sortChoice(current, omnibeat.app.R.string.station_sort_name, new SortSetting(SortMode.Name, false));
            sortChoice(current, omnibeat.app.R.string.station_sort_date, new SortSetting(SortMode.DateAdded, true));
            MaterialViews.end(current);
        }
        return kotlin.Unit.INSTANCE;
    }

    private void sortChoice(UiComposer composer, int label, SortSetting order) {
        MaterialViews.button(composer, j.getString(label), true, () -> {
            StationListActionKt.chooseStationSort(r, s, t, order);
            K.setValue(false);
        });
    }
}
