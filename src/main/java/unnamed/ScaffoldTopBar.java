package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The main scaffold's top bar as ScreenContentLambda fills it: the current page's name (w), how
 * many groups are selected while a selection is open (E), buttons for the pages the drawer doesn't
 * list and for the sleep-timer dialog (v), the station list's tabs on a station-list page (all
 * stations, the favourites while a station is one, the playlists k in their stored order), and,
 * while the sort menu is open (K), the sort modes, which the sort-mode action applies to the tab.
 */
public final class ScaffoldTopBar implements Function2<Object, Object, Object> {
    public Resources j;
    public List k;
    public MutableState l;
    public MutableState m;
    public MutableState n;
    public StationSorter o;
    public MutableState p;
    public SortSetting q;
    public kotlinx.coroutines.CoroutineScope r;
    public PlaybackStore s;
    public MutableState t;
    public PreferencesStore u;
    public MutableState v;
    public MutableState w;
    public PlaybackStore x;
    public PlaybackStore y;
    public MutableState z;
    public MutableState A;
    public MutableState B;
    public MutableState C;
    public MutableState D;
    public MutableState E;
    public MutableState F;
    public MutableState G;
    public MutableState H;
    public MutableState I;
    public MutableState J;
    public MutableState K;
    public PlaybackStore L;
    public MutableState M;
    public MutableState N;
    public ActivityResultLauncher O;
    public LifecycleOwner P;
    public MutableState Q;
    public MutableState R;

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
        } else if (page instanceof SortKeyFavorites) {
            return omnibeat.app.R.string.page_favorites;
        } else if (page instanceof SortKeyHistory) {
            return omnibeat.app.R.string.page_log;
        }
        return omnibeat.app.R.string.page_stations;
    }

    /** Whether the page is a tab of the station list. */
    static boolean isStationList(Object page) {
        return page instanceof StationsSection || page == SortKeyNone.INSTANCE || page instanceof SortKeyCustom;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer current = (UiComposer) composer;
        List tabOrder = (List) PageSupportKt.collected(current, s.getDecodedFlow6(), List.of());
        Object page = w.getValue();
        MaterialViews.row(current, Sizes.fillWidth.then(new UiModifier.Padding(16.0F, 12.0F, 16.0F, 12.0F)));
        TextViews.text(j.getString(pageName(page)), null, 0L, TextSizes.large, FontWeightValue.heading, 0L,
                null, 0L, 0, false, 0, 0, null, current, 0, 0, 0);
        List selection = (List) E.getValue();
        if (selection != null) {
            MaterialViews.text(current, "  " + selection.size(), null);
        }
        MaterialViews.end(current);
        MaterialViews.row(current, Sizes.fillWidth);
        MaterialViews.button(current, j.getString(omnibeat.app.R.string.page_favorites), true,
                () -> w.setValue(SortKeyFavorites.INSTANCE));
        MaterialViews.button(current, j.getString(omnibeat.app.R.string.page_log), true,
                () -> w.setValue(SortKeyHistory.INSTANCE));
        MaterialViews.button(current, j.getString(omnibeat.app.R.string.timer_dialog), true, () -> v.setValue(true));
        MaterialViews.end(current);
        List tabs = tabs(tabOrder);
        if (isStationList(page)) {
            MaterialViews.row(current, Sizes.fillWidth);
            for (Object tab : tabs) {
                String label = tabLabel((SortKey) tab);
                // The chosen tab is shown and its key stored (SuspendTaskHost 28) for the next start.
                MaterialViews.button(current, tab.equals(page) ? "* " + label : label, true, () -> {
                    w.setValue(tab);
                    Launcher.launch(r, null, new SuspendTaskHost(s, ((SortKey) tab).key, null, (byte) 28), 3);
                });
            }
            MaterialViews.end(current);
        }
        if (Boolean.TRUE.equals(K.getValue())) {
            MaterialViews.row(current, Sizes.fillWidth);
            sortChoice(current, omnibeat.app.R.string.station_sort_name, SortMode.Name, tabs);
            sortChoice(current, omnibeat.app.R.string.station_sort_date, SortMode.DateAdded, tabs);
            sortChoice(current, omnibeat.app.R.string.station_sort_custom, SortMode.Custom, tabs);
            MaterialViews.end(current);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The station list's tabs: all stations, the favourites and the playlists in the stored tab
     * order, as StateTask 0x0d keeps them (the favourites only while a station is one).
     */
    private List tabs(List tabOrder) {
        ArrayList<Object> all = new ArrayList<>();
        all.add(StationsSection.STATIONS);
        all.add(SortKeyNone.INSTANCE);
        all.addAll(MergeUtilsKt.mergeRecentLists(k, tabOrder));
        return (List) new StateTask(new SnapshotValue(all), new SnapshotValue(false), C, (byte) 0x0d).invoke();
    }

    private String tabLabel(SortKey tab) {
        if (tab == SortKeyNone.INSTANCE) {
            return j.getString(omnibeat.app.R.string.tab_favorites);
        }
        StationSorter playlist = PlaybackUtilsKt.findSorter(k, tab);
        return playlist != null ? playlist.title : j.getString(omnibeat.app.R.string.tab_all);
    }

    /**
     * A sort mode of the menu: the sort-mode action sorts the tab shown (w), the favourites' sort
     * being n and the station list's t, their stored orders A and z, or a playlist's own sort.
     */
    private void sortChoice(UiComposer composer, int label, SortMode mode, List tabs) {
        MaterialViews.button(composer, j.getString(label), true, () -> {
            new StationActionLambda(r, w, new SnapshotValue(tabs), l, k, C, m, s, A, z, p, l, m, n, t).invoke(mode);
            K.setValue(false);
        });
    }
}
