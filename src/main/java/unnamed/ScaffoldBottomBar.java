package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import omnibeat.app.R;

/**
 * The main scaffold's bottom bar as ScreenContentLambda fills it: while it is shown (j), the
 * player's current station (B), as playing or as selected; and on a station-list page (z) the
 * playlists' actions: a new playlist by name (through the store l), and on a playlist's tab the
 * editor sheet on it (the store's editing group, with the edit mode K), its place in the
 * selection of groups (L) and its deletion.
 */
public final class ScaffoldBottomBar implements Function2<Object, Object, Object> {
    public boolean j;
    public kotlinx.coroutines.CoroutineScope k;
    public PlaybackStore l;
    public List m;
    public MutableState n;
    public Context o;
    public Resources p;
    public PreferencesStore q;
    public MutableState r;
    public MutableState s;
    public BottomBarValue t;
    public MutableState u;
    public MutableState v;
    public MutableState w;
    public MutableState x;
    public MutableState y;
    public MutableState z;
    public MutableState A;
    public MutableState B;
    public MutableState C;
    public MutableState D;
    public MutableIntState E;
    public MutableState F;
    public MutableState G;
    public MutableState H;
    public MutableState I;
    public MutableState J;
    public MutableState K;
    public MutableState L;
    public PlaybackStore M;
    public MutableState N;

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer current = (UiComposer) composer;
        // The new playlist's name being typed, kept across passes.
        Object name = current.rememberedValue();
        if (name == EmptyMarker.EMPTY) {
            name = new SnapshotValue("");
            current.updateRememberedValue(name);
        }
        SnapshotValue nameState = (SnapshotValue) name;
        PlayerSnapshot player = StateReads.playerSnapshot(B);
        if (j && player.currentStation != null) {
            MaterialViews.row(current, Sizes.fillWidth.then(new UiModifier.Padding(16.0F, 8.0F, 16.0F, 8.0F)));
            MaterialViews.text(current, p.getString(player.active ? R.string.player_playing : R.string.player_selected,
                    player.currentStation.title), null);
            MaterialViews.end(current);
        }
        Object page = z.getValue();
        if (!ScaffoldTopBar.isStationList(page)) {
            return kotlin.Unit.INSTANCE;
        }
        MaterialViews.row(current, Sizes.fillWidth);
        String title = (String) nameState.getValue();
        MaterialViews.field(current, p.getString(R.string.playlist_name), title, nameState::setValue);
        MaterialViews.button(current, p.getString(R.string.playlist_new), !title.isBlank(), () -> {
            String typed = ((String) nameState.getValue()).trim();
            if (!typed.isEmpty()) {
                PageSupportKt.addGroup(l, typed);
                nameState.setValue("");
            }
        });
        MaterialViews.end(current);
        StationSorter group = PlaybackUtilsKt.findSorter(m, (SortKey) page);
        if (group != null) {
            MaterialViews.row(current, Sizes.fillWidth);
            MaterialViews.button(current, p.getString(R.string.playlist_add), true, () -> edit(group, EditMode.Add));
            MaterialViews.button(current, p.getString(R.string.playlist_remove), true, () -> edit(group, EditMode.Remove));
            MaterialViews.button(current, p.getString(R.string.playlist_select), true, () -> {
                ArrayList<Object> selection = L.getValue() == null ? new ArrayList<>() : new ArrayList<>((List) L.getValue());
                if (!selection.remove(group.id)) {
                    selection.add(group.id);
                }
                L.setValue(selection);
            });
            // Deleting the playlist drops it and its tab (CoroutineTask.removeStation), and the page
            // goes back to all stations.
            MaterialViews.button(current, p.getString(R.string.playlist_delete), true, () -> {
                Launcher.launch(k, null, CoroutineTask.INSTANCE.removeStation(l, group), 3);
                z.setValue(StationsSection.STATIONS);
            });
            MaterialViews.end(current);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Opens the editor sheet on the group, to add stations to it or remove them. */
    private void edit(StationSorter group, EditMode mode) {
        l.getEditingGroup().setValue(group);
        K.setValue(mode);
    }
}
