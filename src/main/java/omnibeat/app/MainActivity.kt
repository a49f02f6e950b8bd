package omnibeat.app

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import omnibeat.app.playback.PlaybackService
import unnamed.CloseAppAction
import unnamed.ColumnContent
import unnamed.ComposeHostView
import unnamed.DeferredAction
import unnamed.DisplaySettings
import unnamed.DrawerScreen
import unnamed.FocusTarget
import unnamed.LayoutDir
import unnamed.LifecycleEvent
import unnamed.LifecycleOwner
import unnamed.LifecycleRegistry
import unnamed.MaterialViews
import unnamed.PageAction
import unnamed.PlaybackStore
import unnamed.PlayerSnapshot
import unnamed.PlaylistModel
import unnamed.PreferenceEntryFlow
import unnamed.PreferenceFieldFlow
import unnamed.ScreenContentLambda
import unnamed.ScreenScope
import unnamed.SleepTimerFreePosition
import unnamed.SleepTimerPlacement
import unnamed.SnapshotValue
import unnamed.SortKey
import unnamed.SortKeyCustom
import unnamed.SortKeyInfo
import unnamed.SortKeyNone
import unnamed.SortKeyPlaylist
import unnamed.SortKeyQueue
import unnamed.SortKeyRecent
import unnamed.SortMode
import unnamed.SortSetting
import unnamed.StateReads
import unnamed.Station
import unnamed.StationSorter
import unnamed.StationsSection
import unnamed.TrackSource
import unnamed.UiComposer
import unnamed.UiModifier
import unnamed.dataStore

/**
 * The launcher: creates the PlaybackStore and the main screen's states, keeps the states in line
 * with the store (the stations, their stored order, the playlists and the selected station), opens
 * the tab chosen last, and shows the drawer beside the main scaffold (top bar, page content,
 * floating button, bottom bar) through a ComposeHostView, which composes them again whenever a
 * state they read changes.
 */
class MainActivity : Activity(), LifecycleOwner {
    val screenState = SnapshotValue(StationsSection.STATIONS)
    val stationsState = SnapshotValue(emptyList<Station>())
    val playerState = SnapshotValue(PlayerSnapshot.IDLE)
    /**
     * The station list's and the favourites' sorts and stored orders (lists of station ids), as
     * the store keeps them; ScreenContent calls them primarySortState, secondarySortState,
     * genreFilterState and countryFilterState.
     */
    val stationSortState = SnapshotValue(SortSetting(SortMode.DateAdded, false))
    val favoriteSortState = SnapshotValue(SortSetting(SortMode.DateAdded, false))
    val stationOrderState = SnapshotValue(emptyList<String>())
    val favoriteOrderState = SnapshotValue(emptyList<String>())
    val searchQueryState = SnapshotValue("")
    /** The Stations page's search of the station API: its name is the search field's text. */
    val stationSearch by lazy { unnamed.StationSearchPanel(scope, store, this, searchQueryState) }
    val logEntriesState = SnapshotValue(emptyList<String>())
    val timerRemainingState = SnapshotValue(0L)
    val gridColumnsState = SnapshotValue(2)
    val placementState = SnapshotValue(SleepTimerPlacement.End)
    val freePositionState = SnapshotValue(SleepTimerFreePosition())
    val displaySettingsState = SnapshotValue(DisplaySettings.DEFAULT)
    val timerDialogState = SnapshotValue(false)
    val menuExpandedState = SnapshotValue(false)
    val infoDismissState = SnapshotValue(false)
    val compactListState = SnapshotValue(false)
    val showDetailsState = SnapshotValue(false)
    val showIconsState = SnapshotValue(false)
    val autoPlayState = SnapshotValue(false)
    val resumePlaybackState = SnapshotValue(false)
    val loadingState = SnapshotValue(true)
    val backgroundPlayState = SnapshotValue(false)
    val notificationsState = SnapshotValue(false)
    val keepScreenOnState = SnapshotValue(false)
    val equalizerState = SnapshotValue(false)
    val crossfadeState = SnapshotValue(false)
    val lowDataState = SnapshotValue(false)
    val recordingState = SnapshotValue(false)
    val sleepTimerState = SnapshotValue(false)
    val statisticsState = SnapshotValue(false)
    val analyticsState = SnapshotValue(false)
    val dynamicColorState = SnapshotValue(false)
    val verboseLogState = SnapshotValue(false)
    val cacheState = SnapshotValue(false)
    val exportSettingsState = SnapshotValue(false)
    val importSettingsState = SnapshotValue(false)
    val debugModeState = SnapshotValue(false)
    val playlistLoadingState = SnapshotValue(false)
    val playlistSavingState = SnapshotValue(false)
    val playlistRefreshingState = SnapshotValue(false)
    val playlistSyncingState = SnapshotValue(false)
    val backupState = SnapshotValue(false)
    val editModeState = SnapshotValue(null)
    val detailStationState = SnapshotValue(null)
    val selectionState = SnapshotValue(null)
    /** The Translation page's load switch (LoaderCallback 0) sets the loading the page shows: one state under both names. */
    val downloadState = playlistLoadingState
    val backupProgressState = SnapshotValue(null)
    val restoreProgressState = SnapshotValue(null)
    val exportTargetState = SnapshotValue(null)
    val messageState = SnapshotValue(null)
    /** The library's export and import files. */
    val libraryFiles = LibraryFiles(this)
    val playlistState = SnapshotValue(null)
    val playlistNamesState = SnapshotValue(null)
    val playlistEntriesState = SnapshotValue(null)
    val playlistSelectionState = SnapshotValue(null)
    val playlistErrorState = SnapshotValue(null)
    val playlistDraftState = SnapshotValue(null)
    val playlistCoverState = SnapshotValue(null)
    val settingsState = SnapshotValue(null)
    val languageState = SnapshotValue(null)
    val editingGroupState = SnapshotValue(null)
    /** Three states ScreenContentLambda hands the top bar alone, which it keeps for its menus. */
    val topBarStates = arrayOf(SnapshotValue(null), SnapshotValue(null), SnapshotValue(null))
    val scrollState = mutableIntStateOf(0)
    val bufferSizeState = mutableIntStateOf(0)

    /** The user's playlists. */
    val groups = mutableStateListOf<Any?>()

    lateinit var store: PlaybackStore
    val trackSource = TrackSource()
    val scope = ActivityScope()
    lateinit var host: ComposeHostView
    val drawer = DrawerScreen()

    /** The activity's lifecycle, which the settings page's bind and unbind observe. */
    val lifecycleRegistry = LifecycleRegistry(this, true)

    override fun getLifecycle() = lifecycleRegistry

    /** The sleep timer's close-app broadcast (from PlaybackService) finishes the app's task. */
    private val closeAppReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = finishAndRemoveTask()
    }

    /** The activity's coroutine scope, on the main thread, cancelled when the activity goes. */
    class ActivityScope : ScreenScope {
        override val coroutineContext = SupervisorJob() + Dispatchers.Main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        store = PlaybackStore(this)
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE)
        drawer.onAbout = FocusTarget()
        drawer.aboutNav = FocusTarget()
        drawer.modifier = UiModifier.NONE
        drawer.onClose = CloseAppAction(this)
        drawer.onRetry = PageAction(screenState, StationsSection.STATIONS)
        drawer.stationsAction = PageAction(screenState, StationsSection.STATIONS)
        drawer.exportAction = PageAction(screenState, SortKeyRecent.INSTANCE)
        drawer.translationAction = PageAction(screenState, SortKeyPlaylist.INSTANCE)
        drawer.settingsAction = PageAction(screenState, SortKeyQueue.INSTANCE)
        drawer.aboutAction = PageAction(screenState, SortKeyInfo.INSTANCE)
        host = ComposeHostView(this)
        setContentView(host)
        host.setContent(::content)
        val closeApp = IntentFilter(ACTION_CLOSE_APP)
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(closeAppReceiver, closeApp, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(closeAppReceiver, closeApp)
        }
        scope.launch {
            store.decodedFlow0.collect {
                stationsState.value = it
                loadingState.value = false
            }
        }
        // The tab chosen last, or all stations when it was a playlist that is gone; a page opened
        // meanwhile stays.
        scope.launch {
            val tab = store.preferenceFlow26.first() as String
            val playlists = store.decodedFlow5.first() as List<*>
            val stored = when {
                tab == SortKeyNone.INSTANCE.key -> SortKeyNone.INSTANCE
                playlists.any { (it as StationSorter).id == tab } -> SortKeyCustom(tab)
                else -> StationsSection.STATIONS
            }
            if (screenState.value == StationsSection.STATIONS) screenState.value = stored
        }
        scope.launch { store.decodedFlow1.collect { stationSortState.value = it } }
        scope.launch { store.decodedFlow2.collect { favoriteSortState.value = it } }
        scope.launch { store.decodedFlow3.collect { stationOrderState.value = it } }
        scope.launch { store.decodedFlow4.collect { favoriteOrderState.value = it } }
        // The sleep timer's time left, as the playback service publishes it in seconds.
        scope.launch { PlaybackService.sleepTimerSeconds.collect { timerRemainingState.value = ((it as Long?) ?: 0L) * 1000 } }
        scope.launch {
            store.decodedFlow5.collect {
                groups.clear()
                groups.addAll(it as List<*>)
                playlistNamesState.value = it
            }
        }
        // Where the freely placed sleep timer was dragged to.
        scope.launch { store.entryFlow.collect { freePositionState.value = it } }
        // The track history is the log page's.
        scope.launch { store.decodedFlow7.collect { logEntriesState.value = it } }
        // The Translation page's entries: the stations of the chosen playlist, with the titles of its draft.
        scope.launch {
            snapshotFlow {
                val chosen = (playlistState.value as PlaylistModel?)?.group?.id
                val titles = (playlistDraftState.value as PlaylistModel?)?.takeIf { it.group.id == chosen }?.titles.orEmpty()
                (groups.firstOrNull { (it as StationSorter).id == chosen } as StationSorter?)?.sort(stationsState.value as List<*>)
                    ?.map { station -> titles[station.id]?.let { station.copy(title = it) } ?: station }
            }.collect { playlistEntriesState.value = it }
        }
        // The About page's dismiss (DismissAction 11) leaves the page for the Stations page.
        scope.launch {
            snapshotFlow { infoDismissState.value }.collect {
                if (it == true) {
                    infoDismissState.value = false
                    screenState.value = StationsSection.STATIONS
                }
            }
        }
        // The group the editor sheet is open on; the sheet's edit mode ends when it closes.
        scope.launch {
            store.editingGroup.collect {
                editingGroupState.value = it
                if (it == null) editModeState.value = null
            }
        }
        // The settings page's on/off settings as stored, each state at its kind (see saveFlag). A
        // control sets its state at once, so each stored change sets them all again: a reset right
        // after a change, read together with it, still puts the control back.
        arrayOf(null, compactListState, showDetailsState, showIconsState, autoPlayState, resumePlaybackState, null,
            notificationsState, equalizerState, crossfadeState, lowDataState, recordingState, sleepTimerState,
            statisticsState, cacheState, debugModeState, backgroundPlayState, keepScreenOnState, exportSettingsState,
            importSettingsState).forEachIndexed { kind, state ->
            val stored = PreferenceFieldFlow(kind)
            if (state != null) scope.launch { dataStore.data.collect { state.value = stored.value(it) } }
        }
        // The settings page's buffer size and display settings as stored.
        scope.launch { dataStore.data.collect { bufferSizeState.intValue = PreferenceFieldFlow(30).value(it) as Int } }
        scope.launch { dataStore.data.collect { displaySettingsState.value = PreferenceEntryFlow(4).value(it) } }
        // The selected station and whether the player reports it playing.
        scope.launch {
            combine(store.decodedFlow0, store.preferenceFlow27, store.preferenceFlow0) { stations, id, playing ->
                val selected = (stations as List<*>).firstOrNull { (it as Station).id == id } as Station?
                PlayerSnapshot(selected, selected != null && playing == true)
            }.collect { playerState.value = it }
        }
    }

    /** The drawer's selection value (DeferredAction's second layer); nothing on the main screen sets one yet. */
    val drawerSelectionState = SnapshotValue(null)

    /**
     * Back closes the open layers in DeferredAction's order: the selection, the drawer's
     * selection, the timer dialog, then back to the Stations page; with none open it leaves.
     */
    @Deprecated("Back as the platform delivers it to an Activity.")
    override fun onBackPressed() {
        if (selectionState.value == null && drawerSelectionState.value == null && timerDialogState.value != true &&
            screenState.value == StationsSection.STATIONS
        ) {
            return super.onBackPressed()
        }
        val back = DeferredAction(1.toByte())
        back.first = selectionState
        back.second = drawerSelectionState
        back.third = timerDialogState
        back.fourth = SnapshotValue(StationsSection.STATIONS)
        back.fifth = screenState
        back.invoke()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        libraryFiles.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START)
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY)
        unregisterReceiver(closeAppReceiver)
        host.dispose()
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val ACTION_CLOSE_APP = "omnibeat.app.action.CLOSE_APP"
    }

    private fun layoutDirection(): LayoutDir =
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDir.Rtl else LayoutDir.Ltr

    /** The drawer (a fixed-width column) beside the scaffold, which takes the rest of the width. */
    private fun content(composer: UiComposer) {
        MaterialViews.row(composer, UiModifier.of(UiModifier.Fill(true, true)))
        MaterialViews.column(composer, UiModifier.of(UiModifier.Size(200.0f, Float.NaN)))
        drawer.isLoading = StateReads.isSet(loadingState)
        drawer.currentPage = screenState.value as SortKey
        drawer.showTranslation = StateReads.isSet(exportSettingsState)
        drawer.invoke(ColumnContent.INSTANCE, composer, 0)
        MaterialViews.end(composer)
        MaterialViews.column(composer, UiModifier.of(UiModifier.Weight(1.0f, true)))
        ScreenContentLambda(
            layoutDirection(), StateReads.isSet(sleepTimerState), scope, store, timerDialogState,
            placementState, resources, groups, topBarStates[0], topBarStates[1], favoriteSortState,
            editingGroupState.value as StationSorter?,
            topBarStates[2], null, stationSortState, null, screenState, null, null, stationOrderState,
            favoriteOrderState, messageState, stationsState, playerState, selectionState, editModeState,
            detailStationState, loadingState, displaySettingsState, searchQueryState, menuExpandedState, null,
            exportTargetState, compactListState, libraryFiles.importLauncher, this, logEntriesState, verboseLogState, true,
            recordingState, this, sleepTimerState, null, resumePlaybackState, backgroundPlayState,
            notificationsState, lowDataState, autoPlayState, crossfadeState, equalizerState, downloadState,
            scrollState, timerRemainingState, store, null, libraryFiles.exportLauncher, libraryFiles.historyExport,
            libraryFiles.historyImportLauncher, trackSource, null, exportSettingsState,
            backupState, importSettingsState, infoDismissState, debugModeState, backupProgressState,
            restoreProgressState, playlistCoverState, showDetailsState, showIconsState, playlistState,
            playlistNamesState, playlistEntriesState, playlistSelectionState, playlistLoadingState,
            playlistSavingState, playlistRefreshingState, playlistSyncingState, bufferSizeState,
            playlistErrorState, playlistDraftState, settingsState, keepScreenOnState, statisticsState,
            analyticsState, languageState, dynamicColorState, gridColumnsState, freePositionState, cacheState
        ).invoke(composer, 0)
        // The screen's message (a failed export, import or translation) until it is clicked away.
        (messageState.value as String?)?.let { MaterialViews.button(composer, it, true) { messageState.value = null } }
        libraryFiles.content(composer)
        MaterialViews.end(composer)
        MaterialViews.end(composer)
    }
}
