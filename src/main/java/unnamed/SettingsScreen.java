package unnamed;

import android.content.Context;
import android.provider.Settings;

import kotlin.Unit;

import omnibeat.app.R;

/**
 * The Settings page: one switch per on/off setting, each handing its new value to the setting's
 * callback, which stores it (background play turns over through its own action); beside them a
 * control for each other callback it is handed: the buffer size field, a button per display
 * entry, reset, clear cache, rescan, backup, the app's system settings, the station directory's
 * link, and bind and unbind of the page's lifecycle observer.
 */
public final class SettingsScreen {
    private SettingsScreen() {
    }

    public static void content(SettingsSnapshot settings, ThemeSettings theme, DisplaySettings display,
            boolean compactList, boolean showDetails, boolean showIcons, boolean autoPlay, boolean resumePlayback,
            boolean loading, boolean backgroundPlay, boolean notifications, int bufferSize, boolean keepScreenOn,
            boolean equalizer, boolean crossfade, boolean lowData, boolean recording, boolean sleepTimer,
            boolean statistics, boolean analytics, LanguageOption language, boolean dynamicColor, int gridColumns,
            boolean verboseLog, boolean cache, boolean exportSettings, boolean importSettings, boolean debugMode,
            ValueCallback onSettingsAction, ValueCallback onContextAction, ValueCallback onDisplaySettingsChange,
            ValueCallback onCompactListChange, ValueCallback onShowDetailsChange, ValueCallback onShowIconsChange,
            ValueCallback onAutoPlayChange, ValueCallback onResumePlaybackChange, ValueCallback onLoadingChange,
            ActionCallback onBackgroundPlayAction, ValueCallback onNotificationsChange,
            ValueCallback onBufferSizeChange, ValueCallback onKeepScreenOnChange, ValueCallback onEqualizerChange,
            ValueCallback onCrossfadeChange, ValueCallback onLowDataChange, ValueCallback onRecordingChange,
            ValueCallback onSleepTimerChange, ValueCallback onStatisticsChange, ValueCallback onResetAction,
            ValueCallback onClearCacheAction, ValueCallback onRescanAction, ValueCallback onBindLifecycle,
            ValueCallback onUnbindLifecycle, ValueCallback onCacheChange, ValueCallback onExportSettingsChange,
            ValueCallback onImportSettingsChange, ValueCallback onDebugModeChange, ActionCallback onBackupAction,
            Object modifier, UiComposer composer, int changed) {
        Context context = composer.context;
        MaterialViews.column(composer, modifier);
        MaterialViews.text(composer, context.getString(R.string.page_settings), null);
        toggle(composer, R.string.settings_compact_list, compactList, onCompactListChange);
        toggle(composer, R.string.settings_show_details, showDetails, onShowDetailsChange);
        toggle(composer, R.string.settings_show_icons, showIcons, onShowIconsChange);
        toggle(composer, R.string.settings_auto_play, autoPlay, onAutoPlayChange);
        toggle(composer, R.string.settings_resume_playback, resumePlayback, onResumePlaybackChange);
        toggle(composer, R.string.settings_loading, loading, onLoadingChange);
        toggle(composer, R.string.settings_background_play, backgroundPlay, value -> onBackgroundPlayAction.invoke());
        toggle(composer, R.string.settings_notifications, notifications, onNotificationsChange);
        toggle(composer, R.string.settings_keep_screen_on, keepScreenOn, onKeepScreenOnChange);
        toggle(composer, R.string.settings_equalizer, equalizer, onEqualizerChange);
        toggle(composer, R.string.settings_crossfade, crossfade, onCrossfadeChange);
        toggle(composer, R.string.settings_low_data, lowData, onLowDataChange);
        toggle(composer, R.string.settings_recording, recording, onRecordingChange);
        toggle(composer, R.string.sleep_timer, sleepTimer, onSleepTimerChange);
        toggle(composer, R.string.settings_statistics, statistics, onStatisticsChange);
        toggle(composer, R.string.settings_cache, cache, onCacheChange);
        toggle(composer, R.string.page_translation, exportSettings, onExportSettingsChange);
        toggle(composer, R.string.settings_import, importSettings, onImportSettingsChange);
        toggle(composer, R.string.settings_debug_mode, debugMode, onDebugModeChange);
        // Only a whole number typed into the field is taken; other text leaves the setting as it is.
        MaterialViews.field(composer, context.getString(R.string.settings_buffer_size), String.valueOf(bufferSize),
                text -> {
                    try {
                        onBufferSizeChange.invoke(Integer.parseInt(((String) text).trim()));
                    } catch (NumberFormatException notANumber) {
                        // Not a whole number: nothing is stored.
                    }
                });
        // Each display entry's button turns it over to its next choice.
        button(composer, context.getString(R.string.settings_text_size, display.textSize), () -> onDisplaySettingsChange
                .invoke(new DisplaySettings(next(display.textSize), display.layout, display.theme)));
        button(composer, context.getString(R.string.settings_layout, display.layout), () -> onDisplaySettingsChange
                .invoke(new DisplaySettings(display.textSize, next(display.layout), display.theme)));
        button(composer, context.getString(R.string.settings_theme, display.theme), () -> onDisplaySettingsChange
                .invoke(new DisplaySettings(display.textSize, display.layout, next(display.theme))));
        button(composer, context.getString(R.string.settings_reset), () -> onResetAction.invoke(Unit.INSTANCE));
        button(composer, context.getString(R.string.settings_clear_cache),
                () -> onClearCacheAction.invoke(Unit.INSTANCE));
        button(composer, context.getString(R.string.settings_rescan), () -> onRescanAction.invoke(Unit.INSTANCE));
        button(composer, context.getString(R.string.settings_backup), onBackupAction::invoke);
        button(composer, context.getString(R.string.settings_app),
                () -> onSettingsAction.invoke(Settings.ACTION_APPLICATION_DETAILS_SETTINGS));
        // The page's link: the station directory the app searches.
        button(composer, context.getString(R.string.settings_directory),
                () -> onContextAction.invoke(new TrackSource().baseUrl));
        // The page's lifecycle observer is kept across passes, so unbind removes the one bind added;
        // while bound it shows the last lifecycle event it was handed.
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY) {
            remembered = new LifecycleLine();
            composer.updateRememberedValue(remembered);
        }
        LifecycleLine lifecycle = (LifecycleLine) remembered;
        button(composer, context.getString(R.string.settings_bind), () -> onBindLifecycle.invoke(lifecycle));
        button(composer, context.getString(R.string.settings_unbind), () -> {
            onUnbindLifecycle.invoke(lifecycle);
            lifecycle.event.setValue(null);
        });
        Object event = lifecycle.event.getValue();
        if (event != null) {
            MaterialViews.text(composer, context.getString(R.string.settings_lifecycle, event), null);
        }
        MaterialViews.end(composer);
    }

    private static void toggle(UiComposer composer, int label, boolean checked, ValueCallback onChange) {
        MaterialViews.toggle(composer, composer.context.getString(label), checked, onChange::invoke);
    }

    private static void button(UiComposer composer, String label, Runnable onClick) {
        MaterialViews.button(composer, label, true, onClick);
    }

    /**
     * The choice after this one, the first after the last (also the sleep timer's placement,
     * ScaffoldFloatingButton).
     */
    static <E extends Enum<E>> E next(E value) {
        E[] choices = value.getDeclaringClass().getEnumConstants();
        return choices[(value.ordinal() + 1) % choices.length];
    }

    /** An observer of the activity's lifecycle that keeps the last event it was handed. */
    private static final class LifecycleLine implements ValueCallback {
        final SnapshotValue event = new SnapshotValue(null);

        @Override
        public Object invoke(Object lifecycleEvent) {
            event.setValue(lifecycleEvent);
            return Unit.INSTANCE;
        }
    }
}
