package unnamed;

import android.content.Context;

import omnibeat.app.R;

/**
 * The sleep-timer dialog, the smallest one its caller needs (issue 4 builds it out), beside the
 * modifier step ScreenContent calls for its nodes (Compose's materializeModifier).
 */
public final class PlayerController {
    private PlayerController() {
    }

    public static UiModifier materialize(UiComposer composer, Object modifier) {
        return ModifierOps.materialize(composer, (UiModifier) modifier);
    }

    public static void timerDialog(long remainingMs, ValueCallback onConfirm, ActionCallback onDismiss, Object modifier,
            UiComposer composer, int changed) {
        Context context = composer.context;
        MaterialViews.column(composer, modifier);
        MaterialViews.text(composer, context.getString(R.string.sleep_timer) + " " + remainingMs / 1000 + " s", null);
        MaterialViews.button(composer, context.getString(R.string.sleep_timer_start), true,
                () -> onConfirm.invoke(remainingMs));
        MaterialViews.button(composer, context.getString(R.string.editor_cancel), true, onDismiss::invoke);
        MaterialViews.end(composer);
    }
}
