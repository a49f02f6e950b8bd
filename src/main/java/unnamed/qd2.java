package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import kotlin.jvm.functions.Function2;
import omnibeat.app.R;

/**
 * The main scaffold's bottom bar as ScreenContentLambda fills it: while it is shown (j), the
 * player's current station (B), as playing or as selected.
 */
public final class qd2 implements Function2<Object, Object, Object> {
    public boolean j;
    public kotlinx.coroutines.CoroutineScope k;
    public PlaybackStore l;
    public List m;
    public v72 n;
    public Context o;
    public Resources p;
    public rj0 q;
    public v72 r;
    public v72 s;
    public tl2 t;
    public v72 u;
    public v72 v;
    public v72 w;
    public v72 x;
    public v72 y;
    public v72 z;
    public v72 A;
    public v72 B;
    public v72 C;
    public v72 D;
    public ul2 E;
    public v72 F;
    public v72 G;
    public v72 H;
    public v72 I;
    public v72 J;
    public v72 K;
    public v72 L;
    public PlaybackStore M;
    public v72 N;

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer current = (UiComposer) composer;
        PlayerSnapshot player = StateReads.playerSnapshot(B);
        if (j && player.currentStation != null) {
            MaterialViews.row(current, Sizes.fillWidth.then(new UiModifier.Padding(16.0F, 8.0F, 16.0F, 8.0F)));
            MaterialViews.text(current, p.getString(player.active ? R.string.player_playing : R.string.player_selected,
                    player.currentStation.title), null);
            MaterialViews.end(current);
        }
        return kotlin.Unit.INSTANCE;
    }
}
