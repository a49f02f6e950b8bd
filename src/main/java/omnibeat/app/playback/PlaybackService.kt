package omnibeat.app.playback

import android.content.Intent
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibrarySession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ControllerInfo
import unnamed.CoroutineTask
import unnamed.MediaItems
import unnamed.MediaSession
import unnamed.PlaybackShutdownTask
import unnamed.Station
import unnamed.StationCatalog
import unnamed.StationProvider
import unnamed.StationRepository
import unnamed.WidgetRenderer
import unnamed.WidgetUpdateTask

/**
 * The media library service that plays the stations: it holds the station repository, plays the
 * selected station's stream through the player, serves the library to browsers through its
 * session, and runs the sleep timer.
 */
class PlaybackService : MediaLibraryService() {
    lateinit var repository: StationRepository
    lateinit var player: ExoPlayer
    lateinit var session: MediaLibrarySession
    lateinit var provider: StationProvider
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** The id of the station the repository has selected, or null when none is. */
    @Volatile
    var currentStationId: String? = null

    var sleepTimerJob: Job? = null

    /** Whether the player was last heard playing. */
    private var playing = false

    /** The id of the player's item when it was last heard from. */
    private var currentItemId: String? = null

    /** The station the player moved to by itself, stored as the selection without being played again. */
    private var movedToStationId: String? = null

    /** Whether the sleep timer closes the app at its deadline instead of only stopping playback. */
    var closeAppOnSleepTimer: Boolean = false

    override fun onCreate() {
        super.onCreate()
        repository = StationRepository(this)
        player = ExoPlayer()
        provider = StationProvider(this)
        session = MediaLibrarySession(this, SESSION_ID, player, provider)
        addSession(session)
        // Whether the player plays is stored (WidgetUpdateTask's variant 0), for the main screen and
        // the widgets, which it refreshes. Each item it starts playing goes to the track history
        // under the title the player reports (saveTrack leaves out a repeat of the last one).
        player.addListener { player ->
            if (player.isPlaying != playing) {
                playing = player.isPlaying
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = WidgetUpdateTask(repository, playing, this, null, 0) as suspend CoroutineScope.() -> Unit)
                val title = player.title
                if (playing) scope.launch { repository.saveTrack(title) }
            }
        }
        // A station the player moves to by itself (a media button's Next or Previous) becomes the
        // selection; a selection the service plays is the selection already. A station chosen while
        // the catalog is read, or a player gone on meanwhile, leaves the selection as it is.
        player.addListener { player ->
            val itemId = player.currentMediaItem?.mediaId
            if (itemId != currentItemId) {
                currentItemId = itemId
                val selected = currentStationId
                if (itemId != null && itemId != selected) scope.launch {
                    val station = provider.loadCatalog().stations(StationCatalog.ALL)?.firstOrNull { it.id == itemId }
                    if (station != null && currentStationId == selected && player.currentMediaItem?.mediaId == itemId) {
                        movedToStationId = itemId
                        CoroutineTask.selectStation(this@PlaybackService, station)(this)
                    }
                }
            }
        }
        // The selection at start is only remembered (the ACTION_PLAY that starts the service plays
        // it); each later selection plays its station, unless the player is on it already or moved
        // there itself (it may have gone on since), and the widgets are refreshed to name it.
        scope.launch {
            repository.preferenceFlow27
                .onEach { currentStationId = it as String? }
                .drop(1)
                .collect {
                    val moved = it == movedToStationId
                    movedToStationId = null
                    if (!moved && it != player.currentMediaItem?.mediaId) CoroutineTask.handlePath(this@PlaybackService)(it as String?)
                    WidgetRenderer().refresh(this@PlaybackService)
                }
        }
    }

    override fun onGetSession(controller: ControllerInfo): MediaSession = session

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val mode = super.onStartCommand(intent, flags, startId)
        // The widget's buttons start the service as a foreground service, which has to go to the
        // foreground at once; the session's notification then follows the player.
        if (intent?.getBooleanExtra(EXTRA_FOREGROUND_START, false) == true) onUpdateNotification(session, true)
        when (intent?.action) {
            ACTION_PLAY -> scope.launch {
                // The stored selection: on a fresh service the collector above may not have read it yet.
                CoroutineTask.handlePath(this@PlaybackService)(repository.preferenceFlow27.first() as String?)
            }
            ACTION_STOP -> {
                player.stop()
                stopSelf()
            }
            ACTION_SLEEP_TIMER -> {
                val deadline = intent.getLongExtra(EXTRA_DEADLINE, 0L)
                if (deadline > 0L) {
                    closeAppOnSleepTimer = intent.getBooleanExtra(EXTRA_CLOSE_APP, false)
                    startSleepTimer(deadline)
                } else {
                    cancelSleepTimer()
                }
            }
        }
        return mode
    }

    /**
     * Plays the station, with the other stations of the catalog queued around it. A click both
     * stores the selection and sends ACTION_PLAY, so the station already playing goes on as it is.
     */
    fun playStation(station: Station, catalog: StationCatalog) {
        val state = player.playbackState
        if (player.currentMediaItem?.mediaId == station.id && player.playWhenReady &&
            (state == ExoPlayer.STATE_BUFFERING || state == ExoPlayer.STATE_READY)
        ) {
            return
        }
        val stations = catalog.stations(StationCatalog.ALL) ?: listOf(station)
        val items: List<MediaItem> = stations.map {
            MediaItems.fromStation(this, it, catalog.settings, MediaItems.MEDIA_TYPE_RADIO_STATION)
        }
        player.setMediaItems(items, stations.indexOfFirst { it.id == station.id })
        player.prepare()
        player.play()
    }

    /** Counts down to the deadline, a time of SystemClock.elapsedRealtime. */
    fun startSleepTimer(deadline: Long) {
        sleepTimerJob?.cancel()
        @Suppress("UNCHECKED_CAST")
        val countdown = PlaybackShutdownTask(deadline, this, null) as suspend CoroutineScope.() -> Unit
        sleepTimerJob = scope.launch(block = countdown)
    }

    fun cancelSleepTimer() {
        sleepTimerJob?.cancel()
        sleepTimerJob = null
        sleepTimerSeconds.value = null
    }

    /** The sleep timer reached its deadline: playback stops. */
    fun onSleepTimerFinished(@Suppress("UNUSED_PARAMETER") unused: Any?) {
        sleepTimerSeconds.value = null
        player.stop()
    }

    override fun onDestroy() {
        cancelSleepTimer()
        scope.cancel()
        session.release()
        player.release()
        super.onDestroy()
    }

    companion object {
        const val SESSION_ID = "omnibeat"
        const val ACTION_PLAY = "omnibeat.app.action.PLAY"
        const val ACTION_STOP = "omnibeat.app.action.STOP"
        const val ACTION_SLEEP_TIMER = "omnibeat.app.action.SLEEP_TIMER"

        /** The sleep timer's deadline, a time of SystemClock.elapsedRealtime; none cancels the timer. */
        const val EXTRA_DEADLINE = "sleep_timer_deadline"
        const val EXTRA_CLOSE_APP = "close_app_on_sleep_timer"

        /** Set on the intents of the widget's buttons (WidgetRenderer.createServiceIntent). */
        const val EXTRA_FOREGROUND_START = "foreground_start"

        /** The seconds left on the sleep timer, or null while it is off. */
        @JvmField
        val sleepTimerSeconds: MutableStateFlow<Any?> = MutableStateFlow(null)
    }
}
