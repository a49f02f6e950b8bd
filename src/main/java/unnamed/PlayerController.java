package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import omnibeat.app.R;

/**
 * The sleep-timer dialog and its preset chips, beside the modifier step ScreenContent calls for
 * its nodes (Compose's materializeModifier).
 */
public final class PlayerController {
    private PlayerController() {
    }

    public static UiModifier materialize(UiComposer composer, Object modifier) {
        return ModifierOps.materialize(composer, (UiModifier) modifier);
    }

    /**
     * The sleep-timer dialog: its title, the timer editor and a close button. remainingMs is the
     * time left on a running timer, 0 when none runs. The editor starts the timer through onStart
     * with the duration it holds, and stops it by calling onStart with 0.
     */
    public static void timerDialog(long remainingMs, ValueCallback onStart, ActionCallback onDismiss, Object modifier,
            UiComposer composer, int changed) {
        Context context = composer.context;
        // The duration being edited, in seconds, kept across passes.
        Object duration = composer.rememberedValue();
        if (duration == EmptyMarker.EMPTY) {
            duration = SnapshotIntStateKt.mutableIntStateOf(0);
            composer.updateRememberedValue(duration);
        }
        boolean running = remainingMs > 0;
        SleepTimerLambda editor = new SleepTimerLambda((byte) 0);
        editor.m = running;
        editor.n = (Function0) () -> onStart.invoke(0L);
        editor.o = (Function1) onStart::invoke;
        editor.p = duration;
        // A running timer shows the time left in whole seconds, rounded up, else the duration being set.
        editor.k = running ? (int) ((remainingMs + 999) / 1000) : ((MutableIntState) duration).getIntValue();
        // The fields line up on their middle: half of a 56 dp field, in pixels.
        editor.l = (int) (28 * context.getResources().getDisplayMetrics().density);
        MaterialViews.column(composer, modifier);
        MaterialViews.text(composer, context.getString(R.string.sleep_timer), null);
        editor.invoke(composer, 0);
        MaterialViews.button(composer, context.getString(R.string.station_close), true, onDismiss::invoke);
        MaterialViews.end(composer);
    }

    /** A preset chip of the timer editor: a button with the label, which runs onClick while enabled. */
    public static void render(String label, Function0 onClick, UiModifier modifier, boolean enabled, Composer composer,
            int changed, byte defaults) {
        composer.startRestartGroup(-1034529409);
        LayoutNode chip = ((UiComposer) composer).startLeaf(LayoutNode.BUTTON);
        chip.text = label;
        chip.onClick = onClick::invoke;
        chip.enabled = enabled;
        // Bit 4 of defaults: no modifier was given.
        chip.modifier = (defaults & 4) != 0 ? UiModifier.NONE : modifier;
        ((UiComposer) composer).endNode();
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            PlayerActionLambda restart = new PlayerActionLambda();
            restart.name = label;
            restart.callback = onClick;
            restart.target = modifier;
            restart.flag = enabled;
            restart.mode = defaults;
            scope.d = restart;
        }
    }
}
