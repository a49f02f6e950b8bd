package unnamed;

import omnibeat.app.R;

/**
 * The Settings page: one switch per on/off setting, each handing its new value to the setting's
 * callback, which stores it. Background play turns over through its own action.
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
        MaterialViews.column(composer, modifier);
        MaterialViews.text(composer, composer.context.getString(R.string.page_settings), null);
        MaterialViews.toggle(composer, "Compact list", compactList, onCompactListChange::invoke);
        MaterialViews.toggle(composer, "Show details", showDetails, onShowDetailsChange::invoke);
        MaterialViews.toggle(composer, "Show icons", showIcons, onShowIconsChange::invoke);
        MaterialViews.toggle(composer, "Auto play", autoPlay, onAutoPlayChange::invoke);
        MaterialViews.toggle(composer, "Resume playback", resumePlayback, onResumePlaybackChange::invoke);
        MaterialViews.toggle(composer, "Play in background", backgroundPlay, value -> onBackgroundPlayAction.invoke());
        MaterialViews.toggle(composer, "Notifications", notifications, onNotificationsChange::invoke);
        MaterialViews.toggle(composer, "Keep screen on", keepScreenOn, onKeepScreenOnChange::invoke);
        MaterialViews.toggle(composer, "Equalizer", equalizer, onEqualizerChange::invoke);
        MaterialViews.toggle(composer, "Crossfade", crossfade, onCrossfadeChange::invoke);
        MaterialViews.toggle(composer, "Low data", lowData, onLowDataChange::invoke);
        MaterialViews.toggle(composer, "Recording", recording, onRecordingChange::invoke);
        MaterialViews.toggle(composer, "Sleep timer", sleepTimer, onSleepTimerChange::invoke);
        MaterialViews.toggle(composer, "Statistics", statistics, onStatisticsChange::invoke);
        MaterialViews.toggle(composer, "Cache", cache, onCacheChange::invoke);
        MaterialViews.toggle(composer, "Translation", exportSettings, onExportSettingsChange::invoke);
        MaterialViews.toggle(composer, "Import settings", importSettings, onImportSettingsChange::invoke);
        MaterialViews.toggle(composer, "Debug mode", debugMode, onDebugModeChange::invoke);
        MaterialViews.end(composer);
    }
}
