/*
 * Draws one screen's body as a content function that receives padding, a composer and change
 * flags, builds one root layout node, and picks which section to show from the SortKey held in
 * screenState. The station-list keys show the station list. The recent, favorites, playlist,
 * queue, info and history keys each show their own section, and the queue key shows the settings
 * screen. After the section, up to three overlays are composed in a fixed order: an editor sheet
 * when editModeState and pendingAction are both set, a selection sheet when selectionState holds a
 * list, and a timer dialog when timerDialogState is set. Every callback passed down is cached in
 * the composer's remembered slots and is rebuilt only when a checked captured instance changes or
 * its slot still holds the empty marker.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * All fields are inputs read by invoke; nothing in this class assigns any of them, so whoever
 * creates an instance must fill them before the first call. State holders are read through
 * getValue or getIntValue at composition time and are also handed to callbacks as holders, so a
 * callback sees the value current when it runs, not the value read here.
 */
public final class ScreenContent implements ThreeArgFunction {
    /**
     * Holds an EditMode or null. Together with pendingAction it opens the editor sheet, a non-null
     * value makes noOverlay false, and the backup callback compares it with changed.
     */
    public MutableState editModeState;
    public MutableState exportSettingsState;
    public MutableState backupState;
    public MutableState importSettingsState;
    public MutableState infoDismissState;
    public MutableState debugModeState;
    /**
     * The sorter the editor sheet works on. Its id feeds the sheet's group key, and outside Add
     * mode its sort method orders the station list shown in the sheet. When it is null, no sheet
     * is shown even if an edit mode is set.
     */
    public StationSorter pendingAction;
    public MutableState backupProgressState;
    /**
     * Tested with StateReads.isSet. When set, the timer dialog is shown and noOverlay becomes
     * false. The confirm and dismiss callbacks are rebuilt whenever changed reports it different.
     */
    public MutableState timerDialogState;
    public MutableState restoreProgressState;
    /**
     * Holds the SortKey that selects the section invoke renders. Any key outside the handled set
     * reaches Failures.unreachable.
     */
    public MutableState screenState;
    /**
     * List passed unchanged to the history section.
     */
    public MutableState logEntriesState;
    /**
     * List of Station read by the favourite count, the playlist URL set, the station list and the
     * editor sheet. The recent branch calls size on it before any null test.
     */
    public MutableState stationsState;
    /**
     * Read as a Number and widened to long for the timer dialog.
     */
    public MutableState timerRemainingState;
    /**
     * Holds a PlayerSnapshot whose currentStation and active flag supply the selected id, playing
     * id, current stream URL and sheet station id.
     */
    public MutableState playerState;
    public MutableState downloadState;
    public MutableState compactListState;
    public MutableState playlistCoverState;
    public MutableState showDetailsState;
    public PlaybackStore auxiliaryState;
    public MutableState showIconsState;
    public MutableState primarySortState;
    public MutableState secondarySortState;
    public MutableState genreFilterState;
    public MutableState countryFilterState;
    public MutableState detailStationState;
    /**
     * Int scroll position, read with getIntValue for the station list and captured as a holder by
     * the list and edit callbacks.
     */
    public IntState scrollState;
    public MutableState searchQueryState;
    public MutableState loadingState;
    public MutableState displaySettingsState;
    public MutableState menuExpandedState;
    public MutableState exportTargetState;
    public MutableState messageState;
    public MutableState playlistState;
    public MutableState playlistNamesState;
    public MutableState playlistEntriesState;
    public MutableState playlistSelectionState;
    public MutableState playlistLoadingState;
    public MutableState playlistSavingState;
    public MutableState playlistRefreshingState;
    public MutableState playlistSyncingState;
    public MutableState playlistErrorState;
    public MutableState playlistDraftState;
    /**
     * SettingsSnapshot passed as the first argument of the settings screen.
     */
    public MutableState settingsState;
    public MutableState autoPlayState;
    public PlaybackStore scope;
    public MutableState resumePlaybackState;
    /**
     * Plain list, not a state holder. It gives the recent section its total, is matched against
     * the selection, feeds the Add-mode editor list, and is checked with changedInstance by the
     * list and edit callbacks.
     */
    public List items;
    public MutableState backgroundPlayState;
    public Scroller callbacks;
    public MutableState notificationsState;
    public ScreenScope navigator;
    public IntState bufferSizeState;
    public PlaybackStore viewModel;
    public MutableState keepScreenOnState;
    public Context context;
    public MutableState equalizerState;
    public Resources resources;
    public MutableState crossfadeState;
    public PreferencesStore preferences;
    public MutableState lowDataState;
    /**
     * Unlike most captured holders, this one is compared with changed in the loader, backup,
     * station-list and edit checks, so a different flag holder rebuilds those four callbacks.
     */
    public MutableState flagState;
    public MutableState recordingState;
    public ActivityResultLauncher titleState;
    public MutableState sleepTimerState;
    public ActivityResultLauncher subtitleState;
    public MutableState statisticsState;
    public ActivityResultLauncher leadingState;
    public MutableState analyticsState;
    public ActivityResultLauncher trailingState;
    public MutableState languageState;
    public TrackSource listState;
    public MutableState dynamicColorState;
    /**
     * Theme settings passed to the settings screen.
     */
    public ThemeSettings theme;
    public MutableState gridColumnsState;
    /**
     * Captured with navigator by the bind and unbind lifecycle callbacks, which are rebuilt when
     * either instance changes.
     */
    public LifecycleProvider lifecycleOwner;
    public MutableState verboseLogState;
    /**
     * Holds a List or null. A non-null list shows the selection sheet and makes noOverlay false.
     */
    public MutableState selectionState;
    public MutableState cacheState;

    /**
     * Returns UnitResult.INSTANCE on both the drawn and the skipped path. The three arguments must
     * be PaddingValues, a UiComposer and an Integer; anything else fails on the casts, and a null
     * flags value fails when it is unboxed.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object flagsArg) {
        PaddingValues recomposeScope = (PaddingValues) paddingArg;
        UiComposer current = (UiComposer) composerArg;
        int recomposeFlags = (Integer) flagsArg;
        BoxAlignment alignment = ComposeKeys.ContextKey;
        // When bits 2 and 4 are both clear, the caller has not said whether the padding changed,
        // so the composer is asked: a change sets 4 and no change sets 2. For example, flags 0
        // with new padding becomes 4, and flags 0 with the same padding becomes 2.
        if ((recomposeFlags & 6) == 0) {
            recomposeFlags |= current.changed(recomposeScope) ? 4 : 2;
        }
        // The second argument is false only when bits 16 and 2 are set and bit 1 is clear. Flags
        // 18 gives 18 & 0x13 = 18, so it is false; flags 2 gives 2 and flags 19 gives 19, so both
        // are true. When shouldExecute returns false, the else branch skips the whole body.
        if (current.shouldExecute(recomposeFlags & 1, (recomposeFlags & 0x13) != 18)) {
            FillModifier bDefaultContentModifier = ComposeDefaults.FillMaxSize;
            // The root node fills the available size minus the incoming padding. The settings
            // screen later receives the unpadded FillMaxSize modifier, and the other sections
            // build their own fillMaxSize from modifierRoot.
            LambdaResult smallMaterialTheme = LayoutFactory.padding(bDefaultContentModifier, recomposeScope);
            // The same factory call with the same alignment builds the editor sheet's policy
            // further down, so both nodes lay out their children alike.
            EnvironmentState compositionLocalVal = PolicyFactory.measurePolicy(alignment, false);
            // The key hash, local map and materialized modifier are gathered before the node is
            // started. The four setters after the create-or-reuse step then write them into that
            // node in the order policy, locals, hash, modifier.
            int rememberedInt = Long.hashCode(current.compoundKeyHash);
            ComposeSlots screenGeneration = current.currentLocalMap();
            LambdaResult rememberedBoolean = PlayerController.materialize(current, smallMaterialTheme);
            current.startReusableNode();
            NodeFactory nodeFactory = ComposeRefs.nodeFactory;
            // On a first composition the composer is inserting and a new node is made from
            // nodeFactory; otherwise the node already at this position is reused. One of the two
            // must run before the setters, which target the current node.
            if (current.inserting) {
                current.createNode(nodeFactory);
            } else {
                current.useNode();
            }
            ComposeSetters.set(ComposeKeys.SetMeasurePolicy, current, compositionLocalVal);
            ComposeSetters.set(ComposeKeys.SetLocalMap, current, screenGeneration);
            ComposeHash.applyCompositeKeyHash(rememberedInt, current, ComposeKeys.SetCompositeKeyHash, current);
            ComposeSetters.set(ComposeKeys.SetModifier, current, rememberedBoolean);
            // Read once per pass. Every branch test below compares this single value, so the
            // chosen section cannot change partway through a pass.
            SortKey currentTab = (SortKey) screenState.getValue();
            StationsSection stationsSection = StationsSection.STATIONS;
            // stationsSection is kept in a local because the Add-mode editor list passes it to
            // buildStationList after the section branches end.
            boolean isStationsSection = SortKeyMatcher.matches(currentTab, stationsSection);
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            // The marker rememberedValue returns for a slot that has never been written. Every
            // cached callback below is created when its slot equals this marker, which happens on
            // the first pass through that slot.
            RememberMarker empty = Composables.EMPTY;
            // The content shown depends on the selected tab
            if (!isStationsSection && !SortKeyMatcher.matches(currentTab, SortKeyNone.INSTANCE)
                    && !(currentTab instanceof SortKeyCustom)) {
                // The non-list keys are tried in this order: Recent, Favorites, Playlist, then a
                // nested chain of Queue, Info and History. STATIONS, SortKeyNone and any
                // SortKeyCustom instance go to the station-list branch at the bottom.
                if (SortKeyMatcher.matches(currentTab, SortKeyRecent.INSTANCE)) {
                    // Each section opens a replace group under its own fixed key and closes it
                    // before leaving. Switching tabs therefore swaps this group's content instead
                    // of reusing the previous tab's remembered slots.
                    current.startReplaceGroup(640293148);
                    // stationCount counts every station, and the loop below counts only
                    // favourites. For example, five stations of which two are favourites give
                    // stationCount 5 and recentPlayingCount 2.
                    int stationCount = ((List) stationsState.getValue()).size();
                    List stations = (List) stationsState.getValue();
                    int recentPlayingCount;
                    // An empty list skips the iterator and reports zero favourites.
                    if (stations != null && stations.isEmpty()) {
                        recentPlayingCount = 0;
                    } else {
                        Iterator iterator = stations.iterator();
                        recentPlayingCount = 0;
                        while (iterator.hasNext()) {
                            // Counts the favourite stations. One past
                            // Integer.MAX_VALUE the pre-increment wraps to a negative int, which
                            // is reported as an ArithmeticException instead of a wrong count.
                            if (((Station) iterator.next()).isFavorite && ++recentPlayingCount < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    // totalCount comes from items, not from stationsState, so it can differ from
                    // stationCount.
                    int totalCount = items.size();
                    // The tests are joined with non-short-circuit |, so every changedInstance call
                    // runs on each pass and the sequence of checks stays the same whatever each
                    // one returns. The same pattern is used for every cached callback below.
                    boolean stationsChanged = current.changedInstance(navigator) | current.changedInstance(viewModel)
                            | current.changedInstance(titleState) | current.changedInstance(resources);
                    Object stationsAction = current.rememberedValue();
                    if (stationsChanged || stationsAction == empty) {
                        // Only navigator, titleState, resources and viewModel are checked. The
                        // exportTargetState and messageState holders are captured unchecked, so a
                        // replaced holder is picked up only when one of the checked instances
                        // changes.
                        StationsCallback callback = new StationsCallback((byte) 0);
                        stationsAction = callback;
                        callback.navigator = navigator;
                        callback.titleState = titleState;
                        callback.resources = resources;
                        callback.viewModel = viewModel;
                        callback.exportTargetState = exportTargetState;
                        callback.messageState = messageState;
                        current.updateRememberedValue(stationsAction);
                    }
                    ActionCallback onStations = (ActionCallback) stationsAction;
                    // Rebuilt when resources or subtitleState changes. The stationsState and
                    // exportTargetState holders ride along unchecked.
                    boolean playbackChanged = current.changedInstance(resources) | current.changedInstance(subtitleState);
                    Object playbackAction = current.rememberedValue();
                    if (playbackChanged || playbackAction == empty) {
                        PlaybackCallback callback = new PlaybackCallback((byte) 3);
                        playbackAction = callback;
                        callback.resources = resources;
                        callback.subtitleState = subtitleState;
                        callback.stationsState = stationsState;
                        callback.exportTargetState = exportTargetState;
                        current.updateRememberedValue(playbackAction);
                    }
                    ActionCallback onPlayback = (ActionCallback) playbackAction;
                    // The leading and trailing callbacks are the same ToggleCallback type
                    // constructed with different byte arguments. Each sits in its own slot bound
                    // to its own launcher, so swapping the two launchers would swap the actions.
                    boolean leadingChanged = current.changedInstance(leadingState);
                    Object leadingAction = current.rememberedValue();
                    if (leadingChanged || leadingAction == empty) {
                        ToggleCallback callback = new ToggleCallback((byte) 0);
                        leadingAction = callback;
                        callback.textState = leadingState;
                        current.updateRememberedValue(leadingAction);
                    }
                    ActionCallback onLeading = (ActionCallback) leadingAction;
                    boolean trailingChanged = current.changedInstance(trailingState);
                    Object trailingAction = current.rememberedValue();
                    if (trailingChanged || trailingAction == empty) {
                        ToggleCallback callback = new ToggleCallback((byte) 1);
                        trailingAction = callback;
                        callback.textState = trailingState;
                        current.updateRememberedValue(trailingAction);
                    }
                    // The four callbacks reach recentScreen in the order they were remembered:
                    // stations, playback, leading, trailing.
                    LayoutFactory.recentScreen(stationCount, recentPlayingCount, totalCount, onStations, onPlayback,
                            onLeading, (ActionCallback) trailingAction, ComposeDefaults.FillMaxSize, current, 12582912);
                    current.end(false);
                } else if (SortKeyMatcher.matches(currentTab, SortKeyFavorites.INSTANCE)) {
                    current.startReplaceGroup(436327491);
                    // This section needs only viewModel and caches no callbacks, so its group
                    // holds no remembered slots of its own.
                    SettingsSectionList.favoritesSection(viewModel, null, current, 8);
                    current.end(false);
                } else if (SortKeyMatcher.matches(currentTab, SortKeyPlaylist.INSTANCE)) {
                    current.startReplaceGroup(641391974);
                    // The playlist flags are read here as plain values for display. The callbacks
                    // below receive the holders instead, so they can read and write the playlist
                    // state later.
                    PlaylistModel playlist = (PlaylistModel) playlistState.getValue();
                    List playlistNames = (List) playlistNamesState.getValue();
                    List playlistEntries = (List) playlistEntriesState.getValue();
                    List playlistSelection = (List) playlistSelectionState.getValue();
                    boolean playlistLoading = (Boolean) playlistLoadingState.getValue();
                    boolean playlistSaving = (Boolean) playlistSavingState.getValue();
                    boolean playlistRefreshing = (Boolean) playlistRefreshingState.getValue();
                    boolean playlistSyncing = (Boolean) playlistSyncingState.getValue();
                    boolean loading = (Boolean) loadingState.getValue();
                    DisplaySettings display = (DisplaySettings) displaySettingsState.getValue();
                    // A LinkedHashSet drops duplicate stream URLs and keeps first-seen order.
                    // Stations with URLs u1, u2, u1 give {u1, u2}.
                    LinkedHashSet stationUrls = new LinkedHashSet<>();
                    for (Station station : (Iterable<Station>) (List) stationsState.getValue()) {
                        stationUrls.add(station.streamUrl);
                    }
                    Station currentStation = ((PlayerSnapshot) playerState.getValue()).currentStation;
                    // currentUrl is null when no station is current, and is passed to the playlist
                    // screen as is.
                    String currentUrl = currentStation != null ? currentStation.streamUrl : null;
                    Object selectAction = current.rememberedValue();
                    // Created once and never rebuilt, since it captures only playlistState and no
                    // instance check guards it.
                    if (selectAction == empty) {
                        StateSetter setter = new StateSetter((byte) 9);
                        selectAction = setter;
                        setter.state = playlistState;
                        current.updateRememberedValue(selectAction);
                    }
                    ValueCallback onSelectPlaylist = (ValueCallback) selectAction;
                    // The artwork and row callbacks use the same four instance checks: context,
                    // resources, navigator and listState. They still live in separate slots and
                    // are built independently, and the artwork one captures more playlist holders
                    // than the row one.
                    boolean artworkChanged = current.changedInstance(context) | current.changedInstance(resources)
                            | current.changedInstance(navigator) | current.changedInstance(listState);
                    Object artworkAction = current.rememberedValue();
                    if (artworkChanged || artworkAction == empty) {
                        ArtworkCallback callback = new ArtworkCallback();
                        artworkAction = callback;
                        callback.context = context;
                        callback.resources = resources;
                        callback.navigator = navigator;
                        callback.playlistLoadingState = playlistLoadingState;
                        callback.playlistSavingState = playlistSavingState;
                        callback.messageState = messageState;
                        callback.playlistState = playlistState;
                        callback.playlistErrorState = playlistErrorState;
                        callback.listState = listState;
                        callback.playlistSelectionState = playlistSelectionState;
                        callback.playlistDraftState = playlistDraftState;
                        callback.playlistRefreshingState = playlistRefreshingState;
                        callback.playlistSyncingState = playlistSyncingState;
                        callback.playlistCoverState = playlistCoverState;
                        callback.playlistNamesState = playlistNamesState;
                        callback.playlistEntriesState = playlistEntriesState;
                        current.updateRememberedValue(artworkAction);
                    }
                    ActionCallback onArtwork = (ActionCallback) artworkAction;
                    boolean rowChanged = current.changedInstance(context) | current.changedInstance(resources)
                            | current.changedInstance(navigator) | current.changedInstance(listState);
                    Object rowAction = current.rememberedValue();
                    if (rowChanged || rowAction == empty) {
                        RowCallback callback = new RowCallback();
                        rowAction = callback;
                        callback.context = context;
                        callback.resources = resources;
                        callback.navigator = navigator;
                        callback.playlistLoadingState = playlistLoadingState;
                        callback.playlistSavingState = playlistSavingState;
                        callback.playlistRefreshingState = playlistRefreshingState;
                        callback.messageState = messageState;
                        callback.playlistDraftState = playlistDraftState;
                        callback.playlistState = playlistState;
                        callback.listState = listState;
                        callback.playlistSelectionState = playlistSelectionState;
                        current.updateRememberedValue(rowAction);
                    }
                    ActionCallback onRow = (ActionCallback) rowAction;
                    // The loader check adds a value comparison of flagState through changed. It
                    // also captures the recording, download, cache and statistics holders
                    // unchecked.
                    boolean loaderChanged = current.changedInstance(context) | current.changedInstance(resources)
                            | current.changedInstance(navigator) | current.changedInstance(viewModel)
                            | current.changed(flagState);
                    Object loaderAction = current.rememberedValue();
                    if (loaderChanged || loaderAction == empty) {
                        LoaderCallback callback = new LoaderCallback((byte) 0);
                        loaderAction = callback;
                        callback.context = context;
                        callback.resources = resources;
                        callback.navigator = navigator;
                        callback.flagState = flagState;
                        callback.recordingState = recordingState;
                        callback.downloadState = downloadState;
                        callback.viewModel = viewModel;
                        callback.cacheState = cacheState;
                        callback.statisticsState = statisticsState;
                        current.updateRememberedValue(loaderAction);
                    }
                    ValueCallback onLoad = (ValueCallback) loaderAction;
                    // The reorder callback is checked on the same four instances as its
                    // constructor assignments, apart from the stationsState, cacheState and
                    // statisticsState holders.
                    boolean reorderChanged = current.changedInstance(navigator) | current.changedInstance(viewModel)
                            | current.changedInstance(context) | current.changedInstance(resources);
                    Object reorderAction = current.rememberedValue();
                    if (reorderChanged || reorderAction == empty) {
                        ReorderCallback callback = new ReorderCallback();
                        reorderAction = callback;
                        callback.navigator = navigator;
                        callback.stationsState = stationsState;
                        callback.viewModel = viewModel;
                        callback.context = context;
                        callback.resources = resources;
                        callback.cacheState = cacheState;
                        callback.statisticsState = statisticsState;
                        current.updateRememberedValue(reorderAction);
                    }
                    // The argument order must match playlistScreen's parameters. Several are
                    // booleans or lists of the same type, so a swap would still compile but bind
                    // the wrong value.
                    SelectionCallbackHost.playlistScreen(playlist, playlistNames, playlistEntries, playlistSelection,
                            playlistLoading, playlistSaving, playlistRefreshing, playlistSyncing, loading, display,
                            stationUrls, currentUrl, onSelectPlaylist, onArtwork, onRow, onLoad,
                            (ValueCallback) reorderAction, ComposeDefaults.FillMaxSize, current, 0);
                    current.end(false);
                } else {
                    // The queue key renders the settings screen. Every setting is read once here,
                    // and each is then paired with a callback built for it.
                    if (SortKeyMatcher.matches(currentTab, SortKeyQueue.INSTANCE)) {
                        current.startReplaceGroup(643271194);
                        SettingsSnapshot settings = (SettingsSnapshot) settingsState.getValue();
                        DisplaySettings display = (DisplaySettings) displaySettingsState.getValue();
                        boolean compactList = (Boolean) compactListState.getValue();
                        boolean showDetails = (Boolean) showDetailsState.getValue();
                        boolean showIcons = (Boolean) showIconsState.getValue();
                        boolean autoPlay = (Boolean) autoPlayState.getValue();
                        boolean resumePlayback = (Boolean) resumePlaybackState.getValue();
                        boolean loading = (Boolean) loadingState.getValue();
                        boolean backgroundPlay = (Boolean) backgroundPlayState.getValue();
                        boolean notifications = (Boolean) notificationsState.getValue();
                        int bufferSize = bufferSizeState.getIntValue();
                        boolean keepScreenOn = (Boolean) keepScreenOnState.getValue();
                        boolean equalizer = (Boolean) equalizerState.getValue();
                        boolean crossfade = (Boolean) crossfadeState.getValue();
                        boolean lowData = (Boolean) lowDataState.getValue();
                        boolean recording = (Boolean) recordingState.getValue();
                        boolean sleepTimer = (Boolean) sleepTimerState.getValue();
                        boolean statistics = (Boolean) statisticsState.getValue();
                        boolean analytics = (Boolean) analyticsState.getValue();
                        LanguageOption language = (LanguageOption) languageState.getValue();
                        boolean dynamicColor = (Boolean) dynamicColorState.getValue();
                        // Read as a Number and converted with intValue, so any numeric value in
                        // the holder is accepted.
                        int gridColumns = ((Number) gridColumnsState.getValue()).intValue();
                        boolean verboseLog = (Boolean) verboseLogState.getValue();
                        boolean cache = (Boolean) cacheState.getValue();
                        boolean exportSettings = (Boolean) exportSettingsState.getValue();
                        boolean importSettings = (Boolean) importSettingsState.getValue();
                        boolean debugMode = (Boolean) debugModeState.getValue();
                        // Most settings callbacks below are rebuilt only when navigator or
                        // viewModel changes. The holder each one writes is captured unchecked.
                        boolean settingsChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object settingsAction = current.rememberedValue();
                        if (settingsChanged || settingsAction == empty) {
                            ViewModelAction action = new ViewModelAction((byte) 0);
                            settingsAction = action;
                            action.navigator = navigator;
                            action.viewModel = viewModel;
                            current.updateRememberedValue(settingsAction);
                        }
                        ValueCallback onSettingsAction = (ValueCallback) settingsAction;
                        boolean contextChanged = current.changedInstance(context);
                        Object contextAction = current.rememberedValue();
                        if (contextChanged || contextAction == empty) {
                            ContextAction action = new ContextAction((byte) 6);
                            contextAction = action;
                            action.context = context;
                            current.updateRememberedValue(contextAction);
                        }
                        ValueCallback onContextAction = (ValueCallback) contextAction;
                        boolean displayChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object displayAction = current.rememberedValue();
                        if (displayChanged || displayAction == empty) {
                            // Each ToggleSetting gets the shared navigator and viewModel plus one
                            // state holder. The byte passed to the constructor differs per setting
                            // and must stay paired with its holder.
                            ToggleSetting setting = new ToggleSetting((byte) 0);
                            displayAction = setting;
                            setting.navigator = navigator;
                            setting.state = displaySettingsState;
                            setting.viewModel = viewModel;
                            current.updateRememberedValue(displayAction);
                        }
                        ValueCallback onDisplaySettingsChange = (ValueCallback) displayAction;
                        boolean compactChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object compactAction = current.rememberedValue();
                        if (compactChanged || compactAction == empty) {
                            ToggleSetting setting = new ToggleSetting((byte) 1);
                            compactAction = setting;
                            setting.navigator = navigator;
                            setting.state = compactListState;
                            setting.viewModel = viewModel;
                            current.updateRememberedValue(compactAction);
                        }
                        ValueCallback onCompactListChange = (ValueCallback) compactAction;
                        boolean detailsChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object detailsAction = current.rememberedValue();
                        if (detailsChanged || detailsAction == empty) {
                            ToggleSetting setting = new ToggleSetting((byte) 2);
                            detailsAction = setting;
                            setting.navigator = navigator;
                            setting.state = showDetailsState;
                            setting.viewModel = viewModel;
                            current.updateRememberedValue(detailsAction);
                        }
                        ValueCallback onShowDetailsChange = (ValueCallback) detailsAction;
                        boolean iconsChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object iconsAction = current.rememberedValue();
                        if (iconsChanged || iconsAction == empty) {
                            ToggleSetting setting = new ToggleSetting((byte) 3);
                            iconsAction = setting;
                            setting.navigator = navigator;
                            setting.state = showIconsState;
                            setting.viewModel = viewModel;
                            current.updateRememberedValue(iconsAction);
                        }
                        ValueCallback onShowIconsChange = (ValueCallback) iconsAction;
                        boolean autoPlayChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object autoPlayAction = current.rememberedValue();
                        if (autoPlayChanged || autoPlayAction == empty) {
                            ToggleSetting setting = new ToggleSetting((byte) 4);
                            autoPlayAction = setting;
                            setting.navigator = navigator;
                            setting.state = autoPlayState;
                            setting.viewModel = viewModel;
                            current.updateRememberedValue(autoPlayAction);
                        }
                        ValueCallback onAutoPlayChange = (ValueCallback) autoPlayAction;
                        boolean resumeChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object resumeAction = current.rememberedValue();
                        if (resumeChanged || resumeAction == empty) {
                            ToggleSetting setting = new ToggleSetting((byte) 5);
                            resumeAction = setting;
                            setting.navigator = navigator;
                            setting.state = resumePlaybackState;
                            setting.viewModel = viewModel;
                            current.updateRememberedValue(resumeAction);
                        }
                        ValueCallback onResumePlaybackChange = (ValueCallback) resumeAction;
                        boolean loadingChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object loadingAction = current.rememberedValue();
                        if (loadingChanged || loadingAction == empty) {
                            ToggleSetting setting = new ToggleSetting((byte) 6);
                            loadingAction = setting;
                            setting.navigator = navigator;
                            setting.state = loadingState;
                            setting.viewModel = viewModel;
                            current.updateRememberedValue(loadingAction);
                        }
                        ValueCallback onLoadingChange = (ValueCallback) loadingAction;
                        // Rebuilt on any of five instances, because besides navigator and
                        // viewModel it also captures context, resources and listState. The
                        // backgroundPlayState and stationsState holders are unchecked.
                        boolean backgroundChanged = current.changedInstance(context) | current.changedInstance(resources)
                                | current.changedInstance(navigator) | current.changedInstance(listState)
                                | current.changedInstance(viewModel);
                        Object backgroundAction = current.rememberedValue();
                        if (backgroundChanged || backgroundAction == empty) {
                            BackgroundPlayAction action = new BackgroundPlayAction();
                            backgroundAction = action;
                            action.navigator = navigator;
                            action.backgroundPlayState = backgroundPlayState;
                            action.context = context;
                            action.resources = resources;
                            action.stationsState = stationsState;
                            action.listState = listState;
                            action.viewModel = viewModel;
                            current.updateRememberedValue(backgroundAction);
                        }
                        ActionCallback onBackgroundPlayAction = (ActionCallback) backgroundAction;
                        boolean notificationsChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object notificationsAction = current.rememberedValue();
                        if (notificationsChanged || notificationsAction == empty) {
                            ToggleSetting setting = new ToggleSetting((byte) 7);
                            notificationsAction = setting;
                            setting.navigator = navigator;
                            setting.state = notificationsState;
                            setting.viewModel = viewModel;
                            current.updateRememberedValue(notificationsAction);
                        }
                        ValueCallback onNotificationsChange = (ValueCallback) notificationsAction;
                        boolean bufferChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object bufferAction = current.rememberedValue();
                        if (bufferChanged || bufferAction == empty) {
                            // The buffer size lives in an IntState, so it gets IntSettingAction
                            // rather than a ToggleSetting.
                            IntSettingAction action = new IntSettingAction((byte) 11);
                            bufferAction = action;
                            action.navigator = navigator;
                            action.state = bufferSizeState;
                            action.viewModel = viewModel;
                            current.updateRememberedValue(bufferAction);
                        }
                        ValueCallback onBufferSizeChange = (ValueCallback) bufferAction;
                        // Only viewModel is checked, because FlagAction here captures viewModel
                        // and the keep-screen-on holder but not navigator.
                        boolean keepScreenOnChanged = current.changedInstance(viewModel);
                        Object keepScreenOnAction = current.rememberedValue();
                        if (keepScreenOnChanged || keepScreenOnAction == empty) {
                            FlagAction action = new FlagAction((byte) 26);
                            keepScreenOnAction = action;
                            action.viewModel = viewModel;
                            action.state = keepScreenOnState;
                            current.updateRememberedValue(keepScreenOnAction);
                        }
                        ValueCallback onKeepScreenOnChange = (ValueCallback) keepScreenOnAction;
                        boolean equalizerChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object equalizerAction = current.rememberedValue();
                        if (equalizerChanged || equalizerAction == empty) {
                            // From here ToggleSetting is built through its four-argument
                            // constructor instead of by field assignment. The captured values and
                            // the per-setting byte work the same way as above.
                            equalizerAction = new ToggleSetting(navigator, equalizerState, viewModel, (byte) 8);
                            current.updateRememberedValue(equalizerAction);
                        }
                        ValueCallback onEqualizerChange = (ValueCallback) equalizerAction;
                        boolean crossfadeChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object crossfadeAction = current.rememberedValue();
                        if (crossfadeChanged || crossfadeAction == empty) {
                            crossfadeAction = new ToggleSetting(navigator, crossfadeState, viewModel, (byte) 9);
                            current.updateRememberedValue(crossfadeAction);
                        }
                        ValueCallback onCrossfadeChange = (ValueCallback) crossfadeAction;
                        boolean lowDataChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object lowDataAction = current.rememberedValue();
                        if (lowDataChanged || lowDataAction == empty) {
                            lowDataAction = new ToggleSetting(navigator, lowDataState, viewModel, (byte) 10);
                            current.updateRememberedValue(lowDataAction);
                        }
                        ValueCallback onLowDataChange = (ValueCallback) lowDataAction;
                        boolean recordingChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object recordingAction = current.rememberedValue();
                        if (recordingChanged || recordingAction == empty) {
                            recordingAction = new ToggleSetting(navigator, recordingState, viewModel, (byte) 11);
                            current.updateRememberedValue(recordingAction);
                        }
                        ValueCallback onRecordingChange = (ValueCallback) recordingAction;
                        boolean sleepTimerChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object sleepTimerAction = current.rememberedValue();
                        if (sleepTimerChanged || sleepTimerAction == empty) {
                            sleepTimerAction = new ToggleSetting(navigator, sleepTimerState, viewModel, (byte) 12);
                            current.updateRememberedValue(sleepTimerAction);
                        }
                        ValueCallback onSleepTimerChange = (ValueCallback) sleepTimerAction;
                        boolean statisticsChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object statisticsAction = current.rememberedValue();
                        if (statisticsChanged || statisticsAction == empty) {
                            statisticsAction = new ToggleSetting(navigator, statisticsState, viewModel, (byte) 13);
                            current.updateRememberedValue(statisticsAction);
                        }
                        ValueCallback onStatisticsChange = (ValueCallback) statisticsAction;
                        boolean resetChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object resetAction = current.rememberedValue();
                        if (resetChanged || resetAction == empty) {
                            // Reset, clear cache and rescan share ViewModelAction, differ only in
                            // the byte argument, and capture just navigator and viewModel.
                            resetAction = new ViewModelAction(navigator, viewModel, (byte) 1);
                            current.updateRememberedValue(resetAction);
                        }
                        ValueCallback onResetAction = (ValueCallback) resetAction;
                        boolean clearCacheChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object clearCacheAction = current.rememberedValue();
                        if (clearCacheChanged || clearCacheAction == empty) {
                            clearCacheAction = new ViewModelAction(navigator, viewModel, (byte) 2);
                            current.updateRememberedValue(clearCacheAction);
                        }
                        ValueCallback onClearCacheAction = (ValueCallback) clearCacheAction;
                        boolean rescanChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object rescanAction = current.rememberedValue();
                        if (rescanChanged || rescanAction == empty) {
                            rescanAction = new ViewModelAction(navigator, viewModel, (byte) 3);
                            current.updateRememberedValue(rescanAction);
                        }
                        ValueCallback onRescanAction = (ValueCallback) rescanAction;
                        boolean bindChanged = current.changedInstance(navigator) | current.changedInstance(lifecycleOwner);
                        Object bindAction = current.rememberedValue();
                        if (bindChanged || bindAction == empty) {
                            // Bind and unbind share LifecycleAction with different bytes and are
                            // both rebuilt when navigator or lifecycleOwner changes.
                            bindAction = new LifecycleAction(navigator, lifecycleOwner, (byte) 0);
                            current.updateRememberedValue(bindAction);
                        }
                        ValueCallback onBindLifecycle = (ValueCallback) bindAction;
                        boolean unbindChanged = current.changedInstance(navigator) | current.changedInstance(lifecycleOwner);
                        Object unbindAction = current.rememberedValue();
                        if (unbindChanged || unbindAction == empty) {
                            unbindAction = new LifecycleAction(navigator, lifecycleOwner, (byte) 1);
                            current.updateRememberedValue(unbindAction);
                        }
                        ValueCallback onUnbindLifecycle = (ValueCallback) unbindAction;
                        boolean cacheChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object cacheAction = current.rememberedValue();
                        if (cacheChanged || cacheAction == empty) {
                            cacheAction = new ToggleSetting(navigator, cacheState, viewModel, (byte) 14);
                            current.updateRememberedValue(cacheAction);
                        }
                        ValueCallback onCacheChange = (ValueCallback) cacheAction;
                        boolean exportChanged = current.changedInstance(navigator) | current.changedInstance(viewModel)
                                | current.changedInstance(context);
                        Object exportAction = current.rememberedValue();
                        if (exportChanged || exportAction == empty) {
                            // Export and import also capture context, so context is included in
                            // their checks, unlike the plain toggles.
                            exportAction = new ContextToggleAction(navigator, exportSettingsState, viewModel, context, (byte) 0);
                            current.updateRememberedValue(exportAction);
                        }
                        ValueCallback onExportSettingsChange = (ValueCallback) exportAction;
                        boolean importChanged = current.changedInstance(navigator) | current.changedInstance(viewModel)
                                | current.changedInstance(context);
                        Object importAction = current.rememberedValue();
                        if (importChanged || importAction == empty) {
                            importAction = new ContextToggleAction(navigator, importSettingsState, viewModel, context, (byte) 1);
                            current.updateRememberedValue(importAction);
                        }
                        ValueCallback onImportSettingsChange = (ValueCallback) importAction;
                        boolean debugChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                        Object debugAction = current.rememberedValue();
                        if (debugChanged || debugAction == empty) {
                            debugAction = new ToggleSetting(navigator, debugModeState, viewModel, (byte) 15);
                            current.updateRememberedValue(debugAction);
                        }
                        ValueCallback onDebugModeChange = (ValueCallback) debugAction;
                        // This check is the widest in the settings branch. It makes instance
                        // checks on context, navigator, viewModel and resources, and value checks
                        // with changed on the selection, edit-mode, backup and flag holders. The
                        // sort, filter, detail, progress and message holders it also captures are
                        // not checked.
                        boolean backupChanged = current.changedInstance(context) | current.changedInstance(navigator)
                                | current.changedInstance(viewModel) | current.changed(selectionState)
                                | current.changed(editModeState) | current.changed(backupState)
                                | current.changed(flagState) | current.changedInstance(resources);
                        Object backupAction = current.rememberedValue();
                        if (backupChanged || backupAction == empty) {
                            BackupAction action = new BackupAction();
                            backupAction = action;
                            action.context = context;
                            action.navigator = navigator;
                            action.viewModel = viewModel;
                            action.resources = resources;
                            action.stationsState = stationsState;
                            action.primarySortState = primarySortState;
                            action.secondarySortState = secondarySortState;
                            action.genreFilterState = genreFilterState;
                            action.countryFilterState = countryFilterState;
                            action.detailStationState = detailStationState;
                            action.selectionState = selectionState;
                            action.editModeState = editModeState;
                            action.backupState = backupState;
                            action.flagState = flagState;
                            action.backupProgressState = backupProgressState;
                            action.restoreProgressState = restoreProgressState;
                            action.messageState = messageState;
                            current.updateRememberedValue(backupAction);
                        }
                        ActionCallback onBackupAction = (ActionCallback) backupAction;
                        ThemeSettings defaultTheme = ThemeSettings.DEFAULT;
                        // The argument list must match SettingsScreen.content's parameter order
                        // exactly. Most values are booleans and most callbacks share the
                        // ValueCallback type, so a swapped pair compiles and silently binds the
                        // wrong setting.
                        SettingsScreen.content(settings, theme, display, compactList, showDetails, showIcons, autoPlay,
                                resumePlayback, loading, backgroundPlay, notifications, bufferSize, keepScreenOn,
                                equalizer, crossfade, lowData, recording, sleepTimer, statistics, analytics, language,
                                dynamicColor, gridColumns, verboseLog, cache, exportSettings, importSettings, debugMode,
                                onSettingsAction, onContextAction, onDisplaySettingsChange, onCompactListChange,
                                onShowDetailsChange, onShowIconsChange, onAutoPlayChange, onResumePlaybackChange,
                                onLoadingChange, onBackgroundPlayAction, onNotificationsChange, onBufferSizeChange,
                                onKeepScreenOnChange, onEqualizerChange, onCrossfadeChange, onLowDataChange,
                                onRecordingChange, onSleepTimerChange, onStatisticsChange, onResetAction,
                                onClearCacheAction, onRescanAction, onBindLifecycle, onUnbindLifecycle, onCacheChange,
                                onExportSettingsChange, onImportSettingsChange, onDebugModeChange, onBackupAction,
                                bDefaultContentModifier, current, 0);
                        current.endReplaceGroup();
                    } else if (SortKeyMatcher.matches(currentTab, SortKeyInfo.INSTANCE)) {
                        current.startReplaceGroup(653273902);
                        // The info dismiss callback is rebuilt only when changed reports
                        // infoDismissState as different.
                        boolean dismissChanged = current.changed(infoDismissState);
                        Object dismissAction = current.rememberedValue();
                        if (dismissChanged || dismissAction == empty) {
                            dismissAction = new DismissAction(infoDismissState, (byte) 11);
                            current.updateRememberedValue(dismissAction);
                        }
                        // Only the dismiss callback and a full-size modifier are passed; the info
                        // section reads no other state here.
                        SettingsSectionList.infoSection((ActionCallback) dismissAction,
                                ComposeDefaults.fillMaxSize(modifierRoot), current, 48);
                        current.endReplaceGroup();
                    } else {
                        // Any key not matched by the earlier tests lands here. A key other than
                        // SortKeyHistory opens and closes an empty group and then calls
                        // Failures.unreachable, so a new SortKey value needs its own branch above.
                        if (!SortKeyMatcher.matches(currentTab, SortKeyHistory.INSTANCE)) {
                            current.startReplaceGroup(436232869);
                            current.endReplaceGroup();
                            Failures.unreachable();
                            return null;
                        }
                        current.startReplaceGroup(653641314);
                        // The log entries, display settings and verbose flag are read and passed
                        // straight through, with no cached callbacks.
                        LogScreen.content((List) logEntriesState.getValue(),
                                StateReads.displaySettings(displaySettingsState), (Boolean) verboseLogState.getValue(),
                                ComposeDefaults.fillMaxSize(modifierRoot), current, 3072);
                        current.endReplaceGroup();
                    }
                }
            } else {
                // Handles STATIONS, SortKeyNone and custom sort keys. The last argument to the
                // list screen differs from the other sections, which pass their own values.
                current.startReplaceGroup(638047229);
                List stations = (List) stationsState.getValue();
                // selectedId and activeId both come from currentStation; playingId keeps the id
                // only while the snapshot is active. For example, current station s1 while paused
                // gives selectedId s1 and playingId null.
                Station selectedStation = StateReads.playerSnapshot(playerState).currentStation;
                String selectedId = selectedStation != null ? selectedStation.id : null;
                Station activeStation = StateReads.playerSnapshot(playerState).currentStation;
                String activeId = activeStation != null ? activeStation.id : null;
                String playingId = StateReads.playerSnapshot(playerState).active ? activeId : null;
                boolean compactList = (Boolean) compactListState.getValue();
                boolean showDetails = (Boolean) showDetailsState.getValue();
                boolean showIcons = (Boolean) showIconsState.getValue();
                SortSetting primarySort = (SortSetting) primarySortState.getValue();
                SortSetting secondarySort = (SortSetting) secondarySortState.getValue();
                List genreFilter = (List) genreFilterState.getValue();
                List countryFilter = (List) countryFilterState.getValue();
                StationDetail detail = (StationDetail) detailStationState.getValue();
                int scrollIndex = scrollState.getIntValue();
                String searchQuery = (String) searchQueryState.getValue();
                boolean loading = (Boolean) loadingState.getValue();
                DisplaySettings display = StateReads.displaySettings(displaySettingsState);
                boolean noOverlay;
                // noOverlay is true only when the detail, selection and edit-mode holders are all
                // null and the timer dialog is not set. Any one of them being present makes it
                // false.
                if (detailStationState.getValue() == null && selectionState.getValue() == null
                        && editModeState.getValue() == null && !StateReads.isSet(timerDialogState)) {
                    noOverlay = true;
                } else {
                    noOverlay = false;
                }
                Object dismissDetail = current.rememberedValue();
                // Created once and never rebuilt, because it captures only the detail holder.
                if (dismissDetail == empty) {
                    dismissDetail = new DetailDismissAction(detailStationState);
                    current.updateRememberedValue(dismissDetail);
                }
                ResultCallback onDismissDetail = (ResultCallback) dismissDetail;
                boolean selectChanged = current.changedInstance(navigator) | current.changedInstance(viewModel);
                Object selectStation = current.rememberedValue();
                if (selectChanged || selectStation == empty) {
                    // Rebuilt when navigator or viewModel changes. The stationsState holder it
                    // also captures is unchecked.
                    selectStation = new StationSelectAction(navigator, stationsState, viewModel);
                    current.updateRememberedValue(selectStation);
                }
                ValueCallback onSelectStation = (ValueCallback) selectStation;
                // Created once, because it only sets menuExpandedState.
                Object menuAction = current.rememberedValue();
                if (menuAction == empty) {
                    menuAction = new StateSetter(menuExpandedState, (byte) 6);
                    current.updateRememberedValue(menuAction);
                }
                ValueCallback onMenuExpanded = (ValueCallback) menuAction;
                // Rebuilt when items or any of the listed instances change, with preferences and
                // flagState compared by value through changed. The sort, filter, search and scroll
                // holders it captures are not checked.
                boolean listChanged = current.changedInstance(items) | current.changedInstance(context)
                        | current.changedInstance(resources) | current.changedInstance(navigator)
                        | current.changedInstance(viewModel) | current.changed(preferences) | current.changed(flagState);
                Object listAction = current.rememberedValue();
                if (listChanged || listAction == empty) {
                    StationListAction action = new StationListAction();
                    listAction = action;
                    action.stationsState = stationsState;
                    action.navigator = navigator;
                    action.context = context;
                    action.secondarySortState = secondarySortState;
                    action.primarySortState = primarySortState;
                    action.genreFilterState = genreFilterState;
                    action.countryFilterState = countryFilterState;
                    action.resources = resources;
                    action.recordingState = recordingState;
                    action.downloadState = downloadState;
                    action.viewModel = viewModel;
                    action.preferences = preferences;
                    action.searchQueryState = searchQueryState;
                    action.scrollState = scrollState;
                    action.flagState = flagState;
                    action.items = items;
                    current.updateRememberedValue(listAction);
                }
                StationListScreen.content(scope, items, callbacks, stations, selectedId, playingId, compactList,
                        showDetails, showIcons, primarySort, secondarySort, genreFilter, countryFilter, detail,
                        scrollIndex, searchQuery, loading, display, noOverlay, onDismissDetail, onSelectStation,
                        onMenuExpanded, (ResultCallback) listAction, ComposeDefaults.fillMaxSize(modifierRoot), current, 6);
                current.endReplaceGroup();
            }
            // The overlays are composed after the section, inside the same root node, always in
            // the order editor sheet, selection sheet, timer dialog. Each one emits an empty group
            // under its own key when it is not shown.
            EditMode editMode = (EditMode) editModeState.getValue();
            // Both the edit mode and pendingAction must be non-null. If only one is set, the else
            // branch emits an empty group and no sheet appears.
            if (editMode != null && pendingAction != null) {
                current.startReplaceGroup(654243086);
                // The group key joins the key already stored at the reader's position (when the
                // reader still has a group there), the action id and the edit mode. When joinKey
                // returns null, a fresh GroupKey of id and mode is used, so a different id or mode
                // yields a different key for the sheet's group.
                String actionId = pendingAction.id;
                SlotReader reader = current.reader;
                int group = reader.currentGroup;
                Object groupKey = SortKeyMatcher.joinKey(
                        group < reader.currentEnd ? reader.objectKey(group, reader.groups) : null, actionId, editMode);
                current.startGroup(436748291, 0, groupKey == null ? new GroupKey(actionId, editMode) : groupKey, null);
                // The sheet node fills the size and adds SystemInsets.current. It does not use the
                // root padding.
                LambdaResult sheetModifier = ModifierChain.then(ComposeDefaults.fillMaxSize(modifierRoot),
                        SystemInsets.current(current));
                EnvironmentState sheetPolicy = PolicyFactory.measurePolicy(alignment, false);
                int sheetHash = Long.hashCode(current.compoundKeyHash);
                ComposeSlots sheetLocals = current.currentLocalMap();
                LambdaResult sheetNodeModifier = PlayerController.materialize(current, sheetModifier);
                current.startReusableNode();
                if (current.inserting) {
                    current.createNode(nodeFactory);
                } else {
                    current.useNode();
                }
                ComposeSetters.set(ComposeKeys.SetMeasurePolicy, current, sheetPolicy);
                ComposeSetters.set(ComposeKeys.SetLocalMap, current, sheetLocals);
                ComposeHash.applyCompositeKeyHash(sheetHash, current, ComposeKeys.SetCompositeKeyHash, current);
                ComposeSetters.set(ComposeKeys.SetModifier, current, sheetNodeModifier);
                List sheetStations;
                // In Add mode, the sheet lists stations built from the sort and filter holders,
                // items and stationsSection. In every other mode it lists the result of
                // pendingAction.sort applied to the raw station list.
                if (editMode == EditMode.Add) {
                    sheetStations = StateReads.buildStationList(stationsState, secondarySortState, primarySortState,
                            genreFilterState, countryFilterState, items, stationsSection);
                } else {
                    sheetStations = pendingAction.sort((List) stationsState.getValue());
                }
                boolean loading = (Boolean) loadingState.getValue();
                DisplaySettings display = StateReads.displaySettings(displaySettingsState);
                Station sheetStation = StateReads.playerSnapshot(playerState).currentStation;
                String sheetStationId = sheetStation != null ? sheetStation.id : null;
                // The edit mode is compared by ordinal with changedInt, so switching between modes
                // rebuilds the confirm callback even when every instance is unchanged.
                boolean detailChanged = current.changedInt(editMode.ordinal()) | current.changedInstance(items)
                        | current.changedInstance(pendingAction) | current.changedInstance(context)
                        | current.changedInstance(resources) | current.changedInstance(navigator)
                        | current.changedInstance(viewModel) | current.changed(preferences) | current.changed(flagState);
                Object detailAction = current.rememberedValue();
                if (detailChanged || detailAction == empty) {
                    // Captures the same holders as the station-list callback, plus the edit mode
                    // and pendingAction that it was built for.
                    DetailCallback callback = new DetailCallback();
                    detailAction = callback;
                    callback.editMode = editMode;
                    callback.pendingAction = pendingAction;
                    callback.stationsState = stationsState;
                    callback.navigator = navigator;
                    callback.context = context;
                    callback.secondarySortState = secondarySortState;
                    callback.primarySortState = primarySortState;
                    callback.genreFilterState = genreFilterState;
                    callback.countryFilterState = countryFilterState;
                    callback.resources = resources;
                    callback.recordingState = recordingState;
                    callback.downloadState = downloadState;
                    callback.viewModel = viewModel;
                    callback.preferences = preferences;
                    callback.searchQueryState = searchQueryState;
                    callback.scrollState = scrollState;
                    callback.flagState = flagState;
                    callback.items = items;
                    current.updateRememberedValue(detailAction);
                }
                ValueCallback onConfirmEdit = (ValueCallback) detailAction;
                boolean cancelChanged = current.changedInstance(navigator) | current.changedInstance(viewModel)
                        | current.changedInstance(pendingAction) | current.changedInt(editMode.ordinal());
                Object cancelAction = current.rememberedValue();
                if (cancelChanged || cancelAction == empty) {
                    // Rebuilt when navigator, viewModel, pendingAction or the mode ordinal
                    // changes, so cancelling always refers to the action and mode currently shown.
                    cancelAction = new EditCancelAction(navigator, viewModel, pendingAction, editMode);
                    current.updateRememberedValue(cancelAction);
                }
                EditorSheet.content(sheetStations, pendingAction, editMode, loading, display, sheetStationId,
                        onConfirmEdit, (ValueCallback) cancelAction, current, 0);
                // The closing order mirrors the opening order: end(true) closes the sheet node,
                // end(false) closes the keyed group from startGroup, and endReplaceGroup closes
                // the replace group.
                current.end(true);
                current.end(false);
                current.endReplaceGroup();
            } else {
                current.startReplaceGroup(656450503);
                current.endReplaceGroup();
            }
            // Read once. A null value skips the sheet with an empty group.
            List selection = (List) selectionState.getValue();
            if (selection == null) {
                current.startReplaceGroup(656512936);
                current.endReplaceGroup();
            } else {
                current.startReplaceGroup(656512937);
                // The selection is matched against items, and both the matched list and the full
                // items list go to the sheet.
                ArrayList matched = StateReads.matchSelection(items, selection);
                DisplaySettings display = StateReads.displaySettings(displaySettingsState);
                boolean clearChanged = current.changed(selectionState);
                Object clearAction = current.rememberedValue();
                if (clearChanged || clearAction == empty) {
                    // Rebuilt only when changed reports selectionState as different.
                    clearAction = new SelectionClearAction(selectionState, (byte) 3);
                    current.updateRememberedValue(clearAction);
                }
                SelectionCallbackHost.selectionSheet(matched, items, display, (ResultCallback) clearAction, current, 0);
                current.endReplaceGroup();
            }
            if (StateReads.isSet(timerDialogState)) {
                current.startReplaceGroup(657282481);
                // Read as a Number and then converted with longValue, so an Integer in the holder
                // works too.
                long remaining = ((Number) timerRemainingState.getValue()).longValue();
                // The confirm and dismiss callbacks both capture context and the dialog holder and
                // are rebuilt when either changes.
                boolean confirmChanged = current.changedInstance(context) | current.changed(timerDialogState);
                Object confirmAction = current.rememberedValue();
                if (confirmChanged || confirmAction == empty) {
                    confirmAction = new FlagAction(context, timerDialogState);
                    current.updateRememberedValue(confirmAction);
                }
                ValueCallback onTimerConfirm = (ValueCallback) confirmAction;
                boolean dismissChanged = current.changedInstance(context) | current.changed(timerDialogState);
                Object dismissAction = current.rememberedValue();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new TimerDismissAction(context, timerDialogState, (byte) 3);
                    current.updateRememberedValue(dismissAction);
                }
                PlayerController.timerDialog(remaining, onTimerConfirm, (ActionCallback) dismissAction, null, current, 0);
                current.endReplaceGroup();
            } else {
                current.startReplaceGroup(657887911);
                current.endReplaceGroup();
            }
            // Closes the root node started before the section, after all overlays have been added
            // to it.
            current.end(true);
        } else {
            // Taken when shouldExecute returns false: no state is read, no node is touched and no
            // callback is rebuilt on this pass.
            current.skipToGroupEnd();
        }
        // The same result is returned whether the body ran or was skipped.
        return UnitResult.INSTANCE;
    }
}
