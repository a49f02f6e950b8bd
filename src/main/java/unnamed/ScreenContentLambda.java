/*
 * Composes a full-screen scaffold. When the composer's flags allow output, invoke opens a layout
 * node that fills the screen and picks the floating-button side from the placement held in o and
 * the layout direction j. It then builds four remembered composable lambdas (top bar, bottom bar,
 * floating button, body) and hands them, with the theme background, to Scaffold.scaffold. Every
 * value those lambdas use comes from this object's constructor fields, and several states, such as
 * n, z and the playback store m, are handed to more than one lambda, so a write made through one
 * part of the screen is seen by the others. After the scaffold, a free-floating sleep timer is
 * drawn in its own replace group when k is true and o holds FreePlacement; otherwise an empty
 * replace group takes its place, and either way the outer node is closed last.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Captures every value the screen needs as final fields set once by the constructor; invoke only
 * reads them and copies the references into the per-slot lambdas, so changing any captured value
 * means building a new instance.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Compared only with LayoutDir.Ltr; any other value takes the right-to-left side of the
     * floating-button choice.
     */
    public final LayoutDir j;
    /**
     * Passed to the floating button as timerOn and, together with the placement in o, decides
     * whether the free-floating timer overlay is drawn.
     */
    public final boolean k;
    public final CoroutineScope l;
    public final PlaybackStore m;
    /**
     * The same instance goes to the top bar, bottom bar, floating button, body and the overlay's
     * close callback; that callback is rebuilt when the composer reports this instance changed.
     */
    public final MutableState n;
    /**
     * Expected to hold a SleepTimerPlacement; invoke reads it twice, once to choose the
     * floating-button side and once to test for FreePlacement, and the floating button and body
     * also receive it.
     */
    public final MutableState o;
    public final Resources p;
    public final List q;
    public final MutableState r;
    public final MutableState s;
    public final MutableState t;
    public final StationSorter u;
    public final MutableState v;
    public final SortSetting w;
    public final MutableState x;
    public final PreferencesStore y;
    public final MutableState z;
    public final PlaybackStore A;
    public final PlaybackStore B;
    public final MutableState C;
    public final MutableState D;
    public final MutableState E;
    public final MutableState F;
    public final MutableState G;
    public final MutableState H;
    public final MutableState I;
    public final MutableState J;
    public final MutableState K;
    public final MutableState L;
    public final MutableState M;
    public final MutableState N;
    public final PlaybackStore O;
    public final MutableState P;
    public final MutableState Q;
    public final ActivityResultLauncher R;
    public final LifecycleOwner S;
    public final MutableState T;
    public final MutableState U;
    public final boolean V;
    public final MutableState W;
    public final Context X;
    public final MutableState Y;
    public final BottomBarValue Z;
    public final MutableState a0;
    public final MutableState b0;
    public final MutableState c0;
    public final MutableState d0;
    public final MutableState e0;
    public final MutableState f0;
    public final MutableState g0;
    public final MutableState h0;
    public final MutableIntState i0;
    /**
     * Read as a Number and converted to long for the overlay's remaining time, so a value of
     * another type fails the cast; the floating button gets it as remainingState and the body as
     * G0.
     */
    public final MutableState j0;
    public final PlaybackStore k0;
    public final PagerState l0;
    public final ActivityResultLauncher m0;
    public final ActivityResultLauncher n0;
    public final ActivityResultLauncher o0;
    public final TrackSource p0;
    public final ThemeSettings q0;
    public final MutableState r0;
    public final MutableState s0;
    public final MutableState t0;
    public final MutableState u0;
    public final MutableState v0;
    public final MutableState w0;
    public final MutableState x0;
    public final MutableState y0;
    public final MutableState z0;
    public final MutableState A0;
    public final MutableState B0;
    public final MutableState C0;
    public final MutableState D0;
    public final MutableState E0;
    public final MutableState F0;
    public final MutableState G0;
    public final MutableState H0;
    public final MutableState I0;
    public final MutableIntState J0;
    public final MutableState K0;
    public final MutableState L0;
    public final MutableState M0;
    public final MutableState N0;
    public final MutableState O0;
    public final MutableState P0;
    public final MutableState Q0;
    public final MutableState R0;
    /**
     * Expected to hold a SleepTimerFreePosition; it is read only on passes that draw the overlay.
     */
    public final MutableState S0;
    public final MutableState T0;
    public final MutableState U0;

    /**
     * Assigns each argument to the field of the same name with no checks, so a null or wrongly
     * typed value only shows up when invoke casts or calls it.
     */
    public ScreenContentLambda(LayoutDir j, boolean k, CoroutineScope l, PlaybackStore m, MutableState n, MutableState o, Resources p, List q, MutableState r, MutableState s, MutableState t, StationSorter u, MutableState v, SortSetting w, MutableState x, PreferencesStore y, MutableState z, PlaybackStore A, PlaybackStore B, MutableState C, MutableState D, MutableState E, MutableState F, MutableState G, MutableState H, MutableState I, MutableState J, MutableState K, MutableState L, MutableState M, MutableState N, PlaybackStore O, MutableState P, MutableState Q, ActivityResultLauncher R, LifecycleOwner S, MutableState T, MutableState U, boolean V, MutableState W, Context X, MutableState Y, BottomBarValue Z, MutableState a0, MutableState b0, MutableState c0, MutableState d0, MutableState e0, MutableState f0, MutableState g0, MutableState h0, MutableIntState i0, MutableState j0, PlaybackStore k0, PagerState l0, ActivityResultLauncher m0, ActivityResultLauncher n0, ActivityResultLauncher o0, TrackSource p0, ThemeSettings q0, MutableState r0, MutableState s0, MutableState t0, MutableState u0, MutableState v0, MutableState w0, MutableState x0, MutableState y0, MutableState z0, MutableState A0, MutableState B0, MutableState C0, MutableState D0, MutableState E0, MutableState F0, MutableState G0, MutableState H0, MutableState I0, MutableIntState J0, MutableState K0, MutableState L0, MutableState M0, MutableState N0, MutableState O0, MutableState P0, MutableState Q0, MutableState R0, MutableState S0, MutableState T0, MutableState U0) {
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
        this.R = R;
        this.S = S;
        this.T = T;
        this.U = U;
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.Z = Z;
        this.a0 = a0;
        this.b0 = b0;
        this.c0 = c0;
        this.d0 = d0;
        this.e0 = e0;
        this.f0 = f0;
        this.g0 = g0;
        this.h0 = h0;
        this.i0 = i0;
        this.j0 = j0;
        this.k0 = k0;
        this.l0 = l0;
        this.m0 = m0;
        this.n0 = n0;
        this.o0 = o0;
        this.p0 = p0;
        this.q0 = q0;
        this.r0 = r0;
        this.s0 = s0;
        this.t0 = t0;
        this.u0 = u0;
        this.v0 = v0;
        this.w0 = w0;
        this.x0 = x0;
        this.y0 = y0;
        this.z0 = z0;
        this.A0 = A0;
        this.B0 = B0;
        this.C0 = C0;
        this.D0 = D0;
        this.E0 = E0;
        this.F0 = F0;
        this.G0 = G0;
        this.H0 = H0;
        this.I0 = I0;
        this.J0 = J0;
        this.K0 = K0;
        this.L0 = L0;
        this.M0 = M0;
        this.N0 = N0;
        this.O0 = O0;
        this.P0 = P0;
        this.Q0 = Q0;
        this.R0 = R0;
        this.S0 = S0;
        this.T0 = T0;
        this.U0 = U0;
    }

    @Override
    public final Object invoke(Object input, Object flags) {
        Composer playerState = (Composer) input;
        int intValue = (Integer) flags;
        // Bit 0 of flags and whether its low two bits equal 2 feed this check. When it returns
        // false, only skipToGroupEnd runs and nothing below is emitted.
        if (playerState.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            UiModifier fillModifier = ComposeDefaults.FillMaxSize;
            // Children of the box are stacked at TOP_START; the false flag is passed straight to
            // PolicyFactory.
            LayoutPolicy measurePolicy = PolicyFactory.measurePolicy(BoxAlignment.TOP_START, false);
            // The composer's long key hash is folded to an int with Long.hashCode and later stored
            // on the node through KEY_HASH.
            int hashCode = Long.hashCode(playerState.compoundKeyHash);
            LocalMap locals = playerState.currentLocalMap();
            // The fill modifier is resolved against the composer before the node is created or
            // reused, so the same materialized value is stored on either path.
            UiModifier materialized = ModifierOps.materialize(playerState, fillModifier);
            UiNodeCompanion.INSTANCE.getClass();
            // The node is created through NodeFactory.LAYOUT while inserting, and useNode is called
            // otherwise.
            playerState.startReusableNode();
            if (playerState.inserting) {
                playerState.createNode(NodeFactory.LAYOUT);
            } else {
                playerState.useNode();
            }
            // These four setter calls and the finishKey call run in a fixed order against the same
            // node. Keep that order when adding steps.
            NodeUpdates.set(NodeSetter.MEASURE_POLICY, playerState, measurePolicy);
            NodeUpdates.set(NodeSetter.LOCALS, playerState, locals);
            Integer integer = hashCode;
            NodeUpdates.set(NodeSetter.KEY_HASH, playerState, integer);
            NodeUpdates.finishKey(playerState);
            NodeUpdates.set(NodeSetter.MODIFIER, playerState, materialized);
            // The theme background is read once per pass and passed unchanged to the scaffold.
            long background = ColorScheme.background(playerState);
            SleepTimerPlacement placement = (SleepTimerPlacement) this.o.getValue();
            // CASES turns the placement ordinal into a case index; only index 1 has its own
            // branch, so every other placement shares the default mapping.
            int index = PlacementSwitchMap.CASES[placement.ordinal()];
            // Side code (0 or 2) depends on the placement mode and the layout direction
            int fabPosition;
            // For example, index 1 under Ltr gives 0 and under any other direction gives 2, while
            // the default branch gives 2 under Ltr and 0 otherwise, so the two cases land on
            // opposite sides.
            switch (index) {
                case 1:
                    if (this.j == LayoutDir.Ltr) {
                        fabPosition = 0;
                        break;
                    }
                    fabPosition = 2;
                    break;
                default:
                    if (this.j == LayoutDir.Ltr) {
                        fabPosition = 2;
                        break;
                    }
                    fabPosition = 0;
                    break;
            }
            // The top bar copies resources, the station list, sorting objects, stores and many
            // shared states through plain field writes, so all of them must be set before the
            // fence publishes the object.
            ScaffoldTopBar topBar = new ScaffoldTopBar();
            topBar.j = this.p;
            topBar.k = this.q;
            topBar.l = this.r;
            topBar.m = this.s;
            topBar.n = this.t;
            topBar.o = this.u;
            topBar.p = this.v;
            topBar.q = this.w;
            topBar.r = this.l;
            topBar.s = this.m;
            topBar.t = this.x;
            topBar.u = this.y;
            topBar.v = this.n;
            topBar.w = this.z;
            topBar.x = this.A;
            topBar.y = this.B;
            topBar.z = this.C;
            topBar.A = this.D;
            topBar.B = this.E;
            topBar.C = this.F;
            topBar.D = this.G;
            topBar.E = this.H;
            topBar.F = this.I;
            topBar.G = this.J;
            topBar.H = this.K;
            topBar.I = this.L;
            topBar.J = this.M;
            topBar.K = this.N;
            topBar.L = this.O;
            topBar.M = this.P;
            topBar.N = this.Q;
            topBar.O = this.R;
            topBar.P = this.S;
            topBar.Q = this.T;
            topBar.R = this.U;
            // The fence keeps the field stores above from being reordered past the hand-off, so
            // the remembered lambda sees a fully filled object.
            VarHandle.storeStoreFence();
            ComposableLambdaImpl topBarContent =
                    ComposableLambdas.rememberComposableLambda(-1048337610, topBar, playerState);
            // The bottom bar shares many states with the top bar, for example z, G and J through
            // N, and additionally gets V, the Context X and the BottomBarValue Z.
            ScaffoldBottomBar bottomBar = new ScaffoldBottomBar();
            bottomBar.j = this.V;
            bottomBar.k = this.l;
            bottomBar.l = this.m;
            bottomBar.m = this.q;
            bottomBar.n = this.W;
            bottomBar.o = this.X;
            bottomBar.p = this.p;
            bottomBar.q = this.y;
            bottomBar.r = this.Y;
            bottomBar.s = this.n;
            bottomBar.t = this.Z;
            bottomBar.u = this.a0;
            bottomBar.v = this.b0;
            bottomBar.w = this.c0;
            bottomBar.x = this.d0;
            bottomBar.y = this.e0;
            bottomBar.z = this.z;
            bottomBar.A = this.f0;
            bottomBar.B = this.G;
            bottomBar.C = this.g0;
            bottomBar.D = this.h0;
            bottomBar.E = this.i0;
            bottomBar.F = this.J;
            bottomBar.G = this.K;
            bottomBar.H = this.L;
            bottomBar.I = this.M;
            bottomBar.J = this.N;
            bottomBar.K = this.I;
            bottomBar.L = this.H;
            bottomBar.M = this.B;
            bottomBar.N = this.F;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl bottomBarContent =
                    ComposableLambdas.rememberComposableLambda(767149879, bottomBar, playerState);
            // The byte argument selects variant 0 of ScaffoldFloatingButton. Its four fields are set
            // here, and the variant must match that set.
            ScaffoldFloatingButton floatingButton = new ScaffoldFloatingButton((byte) 0);
            // The button gets the same k and o that gate the overlay below, plus the dialog state
            // n and the remaining-time state j0, so the button and the overlay read one source.
            floatingButton.timerOn = this.k;
            floatingButton.timerDialogState = this.n;
            floatingButton.placementState = this.o;
            floatingButton.remainingState = this.j0;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl floatingButtonContent =
                    ComposableLambdas.rememberComposableLambda(103157561, floatingButton, playerState);
            // The body receives the largest share, including the pager state l0, the result
            // launchers m0, n0, o0 and R, the track source p0 and the theme settings q0; many of
            // its states are the same instances given to the bars.
            ScaffoldContent body = new ScaffoldContent();
            body.j = this.k0;
            body.k = this.q;
            body.l = this.l0;
            body.m = this.l;
            body.n = this.m;
            body.o = this.X;
            body.p = this.p;
            body.q = this.y;
            body.r = this.Y;
            body.s = this.m0;
            body.t = this.R;
            body.u = this.n0;
            body.v = this.o0;
            body.w = this.p0;
            body.x = this.q0;
            body.y = this.S;
            body.z = this.x;
            body.A = this.t;
            body.B = this.r0;
            body.C = this.s0;
            body.D = this.u;
            body.E = this.n;
            body.F = this.z;
            body.G = this.G;
            body.H = this.W;
            body.I = this.t0;
            body.J = this.u0;
            body.K = this.v0;
            body.L = this.N;
            body.M = this.M;
            body.N = this.I;
            body.O = this.H;
            body.P = this.C;
            body.Q = this.i0;
            body.R = this.h0;
            body.S = this.w0;
            body.T = this.x0;
            body.U = this.P;
            body.V = this.T;
            body.W = this.U;
            body.X = this.y0;
            body.Y = this.z0;
            body.Z = this.A0;
            body.a0 = this.J;
            body.b0 = this.E;
            body.c0 = this.B0;
            body.d0 = this.C0;
            body.e0 = this.D;
            body.f0 = this.D0;
            body.g0 = this.E0;
            body.h0 = this.F0;
            body.i0 = this.G0;
            body.j0 = this.H0;
            body.k0 = this.I0;
            body.l0 = this.e0;
            body.m0 = this.J0;
            body.n0 = this.K0;
            body.o0 = this.a0;
            body.p0 = this.b0;
            body.q0 = this.c0;
            body.r0 = this.g0;
            body.s0 = this.L0;
            body.t0 = this.L;
            body.u0 = this.M0;
            body.v0 = this.o;
            body.w0 = this.N0;
            body.x0 = this.O0;
            body.y0 = this.P0;
            body.z0 = this.K;
            body.A0 = this.Q0;
            body.B0 = this.R0;
            body.C0 = this.S0;
            body.D0 = this.f0;
            body.E0 = this.F;
            body.F0 = this.Q;
            body.G0 = this.j0;
            body.H0 = this.d0;
            body.I0 = this.U0;
            body.J0 = this.B;
            VarHandle.storeStoreFence();
            // The scaffold gets the four lambdas, the computed fabPosition and background, and
            // null, 0L and null for the slots this screen does not fill; the body lambda is
            // remembered inline under its own key, and the last argument is a fixed flags value
            // passed unchanged.
            Scaffold.scaffold(null, topBarContent, bottomBarContent, null, floatingButtonContent, fabPosition, background, 0L, null, ComposableLambdas.rememberComposableLambda(1524216833, body, playerState), playerState, 805331376);
            // The placement is read again from o rather than reusing the local from the side
            // choice; with k false the overlay is skipped whatever the placement.
            if (this.k && (SleepTimerPlacement) this.o.getValue() == SleepTimerPlacement.FreePlacement) {
                // Each branch opens a group with its own constant and closes it with end(false). The
                // outer node is closed by end(true) below, so keep the calls balanced.
                playerState.startReplaceGroup(1887095635);
                long longValue = ((Number) this.j0.getValue()).longValue();
                // Cast without a check, so the state must hold a SleepTimerFreePosition whenever
                // the overlay is shown.
                SleepTimerFreePosition sleepTimerFreePosition = (SleepTimerFreePosition) this.T0.getValue();
                // Using | instead of || runs both changedInstance calls on every pass, so neither is
                // skipped when the first reports a change.
                boolean changed = playerState.changedInstance(this.l) | playerState.changedInstance(this.m);
                // Each rememberedValue call reads the next slot in this group, so the move slot
                // must be read and updated before the close slot; swapping the two blocks would
                // hand each callback the other's cached object.
                Object cachedMove = playerState.rememberedValue();
                // EMPTY marks a slot that has never been written, so on the first pass both
                // callbacks are built.
                EmptyMarker empty = EmptyMarker.EMPTY;
                // The move callback is rebuilt only when l or m changed or the slot still holds
                // the EmptyMarker.EMPTY marker. Otherwise the stored instance is reused.
                if (changed || cachedMove == empty) {
                    // The move callback captures the coroutine scope l and the store m, which is
                    // why those two instances are the change keys above.
                    SleepTimerMove move = new SleepTimerMove((byte) 5);
                    cachedMove = move;
                    move.scope = this.l;
                    move.store = this.m;
                    VarHandle.storeStoreFence();
                    playerState.updateRememberedValue(cachedMove);
                }
                Function1 onMove = (Function1) cachedMove;
                // The close callback captures only n, so only a change of that instance, or a
                // first pass, rebuilds it.
                boolean stateChanged = playerState.changed(this.n);
                Object cachedClose = playerState.rememberedValue();
                if (stateChanged || cachedClose == empty) {
                    SleepTimerClose close = new SleepTimerClose((byte) 17);
                    cachedClose = close;
                    close.state = this.n;
                    VarHandle.storeStoreFence();
                    playerState.updateRememberedValue(cachedClose);
                }
                Function0 callback2 = (Function0) cachedClose;
                WeakHashMap registry = WindowInsetsHolder.viewMap;
                // The overlay is laid out in the full-size modifier, inset by the system bars and
                // then padded by 9 on every side; the remaining time, position and both callbacks
                // are the values prepared above.
                FreeSleepTimer.content(longValue, sleepTimerFreePosition, onMove, callback2, Paddings.padAll(WindowInsetsPadding.windowInsetsPadding(fillModifier, WindowInsetsHolder.current(playerState).systemBars), 9.0F), playerState, 0);
                playerState.end(false);
            } else {
                // This branch opens its own key and ends it at once, so switching between overlay
                // and no overlay replaces one group with the other instead of reusing slots from
                // the wrong branch.
                playerState.startReplaceGroup(1887738544);
                playerState.end(false);
            }
            // Closes the layout node opened by startReusableNode, after the scaffold and whichever
            // replace group ran.
            playerState.end(true);
        } else {
            // Skipping leaves the output this group composed on an earlier pass in place.
            playerState.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
