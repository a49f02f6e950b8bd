/*
 * Robolectric tests of the playback service, run against a local HTTP server whose stream never
 * ends, as a radio station's does not. Each test creates the service and saves stations through
 * its repository on the service's own scope. It then drives the service by intents, station
 * choices, media-button presses from a bound controller, or the sleep timer. It checks the player,
 * the notification, the widget views and the published state. The main looper runs posted work
 * only when idled, so waitUntil and explicit idle calls advance it while the player and the server
 * work on their own threads.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import omnibeat.app.MainActivity
import omnibeat.app.playback.PlaybackService
import omnibeat.app.widget.PlaybackWidgetReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {
    /**
     * Counted down in tearDown. Until then every stream handler keeps writing, so the player never
     * reaches the end of a stream.
     */
    private val release = CountDownLatch(1)
    private lateinit var server: HttpServer
    private lateinit var service: PlaybackService
    private lateinit var base: String

    @Before
    fun setUp() {
        // A stream that goes on sending, as a radio stream does, until the client goes or the test ends.
        // (A stream that fell silent would hold the player's disconnect until its read timed out.)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/stream") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            // runCatching swallows the write failure raised once the player disconnects, so the
            // exchange is still closed afterwards.
            runCatching {
                // await returns true only after release counts down. Until then it waits 50 ms
                // between 4096-byte writes.
                do {
                    exchange.responseBody.write(ByteArray(4096))
                    exchange.responseBody.flush()
                } while (!release.await(50, TimeUnit.MILLISECONDS))
            }
            exchange.close()
        }
        // Gives each exchange its own thread. Without an executor the server runs handlers on a
        // single thread, and one endless stream would hold up every later request.
        server.executor = Executors.newCachedThreadPool()
        server.start()
        // The server was bound to port 0, so the system picked a free port, which is read back
        // here.
        base = "http://127.0.0.1:${server.address.port}"
        // create() runs onCreate, so the scope, player, session and repository exist before each
        // test body.
        service = Robolectric.buildService(PlaybackService::class.java).create().get()
    }

    @After
    fun tearDown() {
        release.countDown()
        // Destroyed as Android destroys it after stopSelf: its timer, scope, session and player go, and
        // the sleep timer's published seconds, which the app's screens read, go back to none.
        service.onDestroy()
        server.stop(0)
    }

    /**
     * The added-at string takes its day from the id's last character, so ids must end in a digit
     * from 1 to 9.
     */
    private fun station(id: String, title: String, url: String = "$base/stream/$id") =
        Station(id, title, url, emptyList(), null, false, "2024-01-0${id.last()}T00:00:00Z")

    // Store calls run on the service's main-thread scope while the looper turns, as the app makes them:
    // a store write that the player's listener started there ends on the main thread, so blocking it
    // with runBlocking would wait forever.
    private fun onMain(block: suspend CoroutineScope.() -> Unit) {
        // The job progresses only while the main looper is idled, which waitUntil does between
        // checks.
        val job = service.scope.launch(block = block)
        waitUntil { job.isCompleted }
    }

    private fun saveStations(vararg stations: Station) = onMain { service.repository.saveTracks(stations.toList()) }

    private fun waitUntil(condition: () -> Boolean) {
        // Polls for up to 5 s. Idling the main looper each round runs work the service posted, and
        // the sleep gives the player's and server's threads time.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in time")
    }

    /**
     * Runs the station-choice block to completion on the service scope.
     */
    private fun choose(station: Station) = onMain(CoroutineTask.selectStation(service, station))

    private fun playingTitles(): ArrayList<String?> {
        val titles = ArrayList<String?>()
        // Added after any earlier playback, so it records only titles that start playing from now
        // on.
        service.player.addListener { if (it.isPlaying) titles.add(it.title) }
        return titles
    }

    @Test
    fun choosingAStationPlaysItsStreamAndStopEndsIt() {
        val jazz = station("s1", "Jazz FM")
        saveStations(jazz, station("s2", "Rock"))
        // Saving stations alone selects nothing.
        waitUntil { service.currentStationId == null }
        val titles = playingTitles()
        choose(jazz)
        waitUntil { titles.isNotEmpty() }
        assertEquals("Jazz FM", titles[0])
        // More than zero bytes read shows that the audio really came from the local server.
        assertTrue(service.player.bytesRead > 0)

        // The stop intent must leave the player idle and make the service stop itself, which the
        // shadow records.
        service.onStartCommand(Intent(service, PlaybackService::class.java).setAction(PlaybackService.ACTION_STOP), 0, 2)
        assertEquals(ExoPlayer.STATE_IDLE, service.player.playbackState)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun thePlayIntentOfAStationChosenWhileTheServiceIsNotRunningStartsItPlayingThatStation() {
        val rock = station("s2", "Rock")
        saveStations(station("s1", "Jazz FM"), rock)
        // Destroying first puts the service in the state of one that is not running when the
        // station is chosen.
        service.onDestroy()
        StationSelectAction(MainActivity.ActivityScope(), mutableStateOf(listOf(rock)), service.repository).invoke("s2")
        val app = shadowOf(service.application)
        // Robolectric records started services rather than creating them, so the test waits for
        // the intent and delivers it itself.
        waitUntil { app.peekNextStartedService() != null }
        // Android creates the service and hands it the intent in two messages, one right after the other.
        service = Robolectric.buildService(PlaybackService::class.java).get()
        service.onCreate()
        service.onStartCommand(app.nextStartedService, 0, 1)
        waitUntil { service.player.isPlaying }
        assertEquals("Rock", service.player.title)
        // The store hears it plays, for the main screen's "Playing:" and the widgets.
        var stored: Any? = null
        // Each poll reads the flow's current value on the main scope, and the loop ends once it
        // reads true.
        waitUntil { onMain { stored = service.repository.preferenceFlow0.first() }; stored == true }
    }

    @Test
    fun stopPlaybackSendsTheServiceItsStopIntent() {
        // stopPlayback must reach the service by a start intent carrying the stop action.
        StationStateUtils.stopPlayback(service)
        val intent = shadowOf(service.application).nextStartedService
        assertEquals(PlaybackService.ACTION_STOP, intent.action)
        assertEquals(PlaybackService::class.java.name, intent.component!!.className)
    }

    @Test
    fun anUnreachableStreamEndsInTheErrorState() {
        // Binding a socket to port 0 and then closing it leaves a port with nothing listening, so
        // the connection fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        val dead = station("s1", "Gone", "http://127.0.0.1:$closedPort/stream")
        saveStations(dead)
        choose(dead)
        waitUntil { service.player.playerError != null }
        assertEquals(ExoPlayer.STATE_IDLE, service.player.playbackState)
        assertFalse(service.player.isPlaying)
    }

    /**
     * Records each callback. Library results are keyed by sequence, so each result can be matched
     * to its request in whatever order it arrives.
     */
    private class RecordingController : ControllerBinder {
        var session: HostController? = null
        val results = mutableMapOf<Int, PageResults>()
        val errors = mutableListOf<LoadError>()
        val changed = mutableListOf<String>()
        var disconnected = false
        override fun onConnected(session: HostController) { this.session = session }
        override fun onPlayerChanged(playbackState: Int, playWhenReady: Boolean, title: String?) {}
        override fun onLibraryResult(sequence: Int, result: PageResults) { results[sequence] = result }
        override fun onError(error: LoadError) { errors.add(error) }
        override fun onChildrenChanged(parentId: String) { changed.add(parentId) }
        override fun onDisconnected(sequence: Int) { disconnected = true }
    }

    private fun connect(): RecordingController {
        val controller = RecordingController()
        // Binding with the library service action returns the stub through which a controller
        // connects.
        val stub = service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)) as ServiceStub
        stub.connect(controller, ConnectionRequest("com.example.car", 42, Bundle()))
        // onConnected supplies the session the controller uses for all later calls.
        waitUntil { controller.session != null }
        return controller
    }

    @Test
    fun onlyTheNotificationsOwnControllerClearsItsConnectedFlag() {
        val host = service.session.core
        // needsRefresh is set once the service has been created.
        assertTrue(host.needsRefresh)
        val car = connect()
        car.session!!.release(car)
        shadowOf(Looper.getMainLooper()).idle()
        // Releasing some other controller must leave the flag set.
        assertTrue(host.needsRefresh)

        val notification = host.notificationController()!!
        // Only releasing the binder of the notification's own controller clears the flag.
        host.controller.release((notification.element as ControllerCallback).binder)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(host.needsRefresh)
    }

    @Test
    fun aControllerConnectingToAGoneServiceIsToldItIsDisconnected() {
        val stub = service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)) as ServiceStub
        val late = RecordingController()
        // Releasing first means the connect request finds no live service.
        stub.release()
        stub.connect(late, ConnectionRequest("com.example.car", 42, Bundle()))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(late.disconnected)
        assertNull(late.session)
        // The refused controller is not left waiting in the queue.
        assertTrue(stub.pendingControllers.isEmpty())
    }

    private fun press(controller: RecordingController, keyCode: Int) {
        // Sends only the key-down event, then idles the looper so the handling posted to the main
        // thread runs.
        controller.session!!.onMediaButton(controller, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mediaButtonsFromAControllerReachThePlayer() {
        val first = station("s1", "One")
        saveStations(first, station("s2", "Two"))
        choose(first)
        val player = service.player
        waitUntil { player.isPlaying }
        val controller = connect()

        // PLAY_PAUSE toggles playWhenReady on each press. NEXT and PREVIOUS move between the two
        // saved stations.
        press(controller, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertFalse(player.playWhenReady)
        press(controller, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertTrue(player.playWhenReady)
        press(controller, KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals("s2", player.currentMediaItem!!.mediaId)
        press(controller, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        assertEquals("s1", player.currentMediaItem!!.mediaId)
        press(controller, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        press(controller, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        press(controller, KeyEvent.KEYCODE_MEDIA_REWIND)
        // Two fast-forward presses and one rewind press net out at 25_000 ms.
        assertEquals(25_000L, player.currentPosition)
        press(controller, KeyEvent.KEYCODE_MEDIA_STOP)
        // STOP leaves the player idle.
        assertEquals(ExoPlayer.STATE_IDLE, player.playbackState)
    }

    @Test
    fun eachStationThePlayerStartsGoesToTheTrackHistory() {
        val a = station("s1", "A")
        val b = station("s2", "B")
        saveStations(a, b)
        choose(a)
        waitUntil { service.player.isPlaying }
        choose(b)
        var history: Any? = null
        // The history lists titles in the order the player started them.
        waitUntil { onMain { history = service.repository.decodedFlow7.first() }; history == listOf("A", "B") }
    }

    @Test
    fun aStationThePlayerMovesToBecomesTheSelectionWithoutARestart() {
        val one = station("s1", "One")
        saveStations(one, station("s2", "Two"))
        choose(one)
        waitUntil { service.player.isPlaying }
        val titles = playingTitles()
        press(connect(), KeyEvent.KEYCODE_MEDIA_NEXT)
        waitUntil { service.currentStationId == "s2" && service.player.isPlaying }
        // About 200 ms of further looper turns give any late restart time to add a second entry.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // A single "Two" entry shows that the move did not stop and restart playback.
        assertEquals(listOf("Two"), titles)
    }

    private fun widgetViews(): List<View> {
        // Flattens the view tree depth first, each parent before its children.
        fun all(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
        // The current views of widget 7, or an empty list before the widget has been drawn.
        return shadowOf(AppWidgetManager.getInstance(service)).getViewFor(7)?.let(::all) ?: emptyList()
    }

    @Test
    fun aStationThePlayerMovesToWhilePausedIsNamedByTheWidgetAndStaysPaused() {
        // Binding id 7 to the widget receiver gives the service's widget updates a view the test
        // can read.
        shadowOf(AppWidgetManager.getInstance(service)).bindAppWidgetId(7, ComponentName(service, PlaybackWidgetReceiver::class.java))
        val one = station("s1", "One")
        saveStations(one, station("s2", "Two"))
        choose(one)
        waitUntil { service.player.isPlaying }
        val controller = connect()
        press(controller, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        // A Play button shows that the widget drew the paused state.
        waitUntil { widgetViews().any { it.contentDescription == "Play" } }
        // Nothing starts or stops playing here: only the refresh after the selection redraws the widget.
        press(controller, KeyEvent.KEYCODE_MEDIA_NEXT)
        waitUntil { widgetViews().any { it is TextView && it.text.toString() == "Two" } }
        assertEquals("s2", service.currentStationId)
        // The selection moved to s2 while the player stayed paused.
        assertFalse(service.player.playWhenReady)
    }

    @Test
    fun theWidgetsStartPutsTheServiceInTheForegroundAtOnce() {
        // No looper idle comes before the check, so the foreground notification must be posted
        // within onStartCommand itself.
        service.onStartCommand(WidgetRenderer.createServiceIntent(service, PlaybackService.ACTION_PLAY).intent, 0, 5)
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun aDisconnectRemovesOnlyThatControllersSubscriptions() {
        val leaving = connect()
        val staying = connect()
        leaving.session!!.subscribe(leaving, StationProvider.ROOT_ID)
        leaving.session!!.subscribe(leaving, "s1")
        staying.session!!.subscribe(staying, StationProvider.ROOT_ID)
        val host = service.session.core
        // Three subscriptions in all: two from leaving and one from staying.
        assertEquals(3, host.pendingKeys.count)

        leaving.session!!.release(leaving)
        shadowOf(Looper.getMainLooper()).idle()
        // Only staying's subscription remains, and no one is tracked for s1 any more.
        assertEquals(1, host.pendingKeys.count)
        assertTrue(host.tracker.get("s1").isEmpty())
        // A change to the station list now reaches only the remaining subscriber of the root.
        service.provider.changes.notifyChanged()
        assertEquals(emptyList<String>(), leaving.changed)
        assertEquals(listOf(StationProvider.ROOT_ID), staying.changed)
    }

    @Test
    fun browsingGivesStationsAPageAtATimeAndUnknownIdsError() {
        // Stations s1 to s5, where a higher digit means added later.
        saveStations(*(1..5).map { station("s$it", "Station $it") }.toTypedArray())
        val browser = connect()
        val session = browser.session!!
        // The two numbers after the parent are page and page size. Page 1 of size 2 starts at item
        // 2, giving s3 and s4, and page 2 holds only s5.
        session.getChildren(browser, 1, StationProvider.ROOT_ID, 1, 2, null)
        session.getChildren(browser, 2, StationProvider.ROOT_ID, 2, 2, null)
        // An unknown parent gives result code -3 and no items.
        session.getChildren(browser, 3, "no-such-parent", 0, 10, null)
        // The lower-case query finds "Station 4", so matching ignores case. A query with no match
        // gives -3, not an empty page.
        session.getSearchResult(browser, 4, "station 4", 0, 10, null)
        session.getSearchResult(browser, 5, "polka", 0, 10, null)
        // A page past the end gives an empty list, not an error.
        session.getChildren(browser, 6, StationProvider.ROOT_ID, 3, 2, null)
        waitUntil { browser.results.size == 6 }
        // Maps a request's sequence number to the media ids of its result.
        val ids = { seq: Int -> browser.results[seq]!!.value.map { (it as androidx.media3.common.MediaItem).mediaId } }
        // The station list is sorted by date added, oldest first.
        assertEquals(listOf("s3", "s4"), ids(1))
        assertEquals(listOf("s5"), ids(2))
        assertEquals(-3, browser.results[3]!!.resultCode)
        assertEquals(listOf("s4"), ids(4))
        assertEquals(-3, browser.results[5]!!.resultCode)
        assertEquals(emptyList<String>(), ids(6))
    }

    @Test
    fun resumptionGivesTheCurrentStationOrAllWhenNoneIsCurrent() {
        val a = station("s1", "A")
        val b = station("s2", "B")
        saveStations(a, b)
        val controller = connect()
        // With no items in the player, PLAY loads every saved station.
        press(controller, KeyEvent.KEYCODE_MEDIA_PLAY)
        waitUntil { service.player.isPlaying }
        assertEquals(2, service.player.mediaItemCount)

        choose(b)
        waitUntil { service.player.currentMediaItem?.mediaId == "s2" }
        // Clearing the items while s2 is current makes the next PLAY load only that station.
        service.player.setMediaItems(emptyList(), 0)
        press(controller, KeyEvent.KEYCODE_MEDIA_PLAY)
        waitUntil { service.player.isPlaying }
        assertEquals(1, service.player.mediaItemCount)
        assertEquals("s2", service.player.currentMediaItem!!.mediaId)
    }

    @Test
    fun resumptionWithNoStationsSendsTheNoStationsError() {
        val controller = connect()
        press(controller, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        waitUntil { controller.errors.isNotEmpty() }
        // With no stations saved, the controller gets this error and the player stays empty.
        assertEquals("No stations yet", controller.errors[0].message)
        assertEquals(-3, controller.errors[0].code)
        assertEquals(0, service.player.mediaItemCount)
    }

    private fun startTimer(millis: Long, closeApp: Boolean) {
        // The deadline is an absolute elapsedRealtime value. Robolectric's clock moves only as the
        // looper is idled, so idleFor advances the timer.
        val intent = Intent(service, PlaybackService::class.java).setAction(PlaybackService.ACTION_SLEEP_TIMER)
            .putExtra(PlaybackService.EXTRA_DEADLINE, SystemClock.elapsedRealtime() + millis)
            .putExtra(PlaybackService.EXTRA_CLOSE_APP, closeApp)
        service.onStartCommand(intent, 0, 3)
    }

    @Test
    fun sleepTimerPublishesTheSecondsLeftAndStopsPlaybackAtTheDeadline() {
        val jazz = station("s1", "Jazz FM")
        saveStations(jazz)
        choose(jazz)
        waitUntil { service.player.isPlaying }
        val published = mutableListOf<Any?>()
        startTimer(2500, closeApp = false)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // Reads the published seconds before each 1 s step. After three steps, 3000 ms in all, the
        // 2500 ms deadline has passed.
        repeat(3) {
            published.add(PlaybackService.sleepTimerSeconds.value)
            looper.idleFor(Duration.ofMillis(1000))
        }
        // 2500 ms left rounds up to 3 s, then 2 and 1; 0 is never published.
        assertEquals(listOf<Any?>(3L, 2L, 1L), published)
        // Reaching the deadline clears the job and the published seconds and stops the player.
        assertNull(service.sleepTimerJob)
        assertNull(PlaybackService.sleepTimerSeconds.value)
        assertEquals(ExoPlayer.STATE_IDLE, service.player.playbackState)
    }

    @Test
    fun sleepTimerClosesTheAppWhenThatIsSet() {
        startTimer(1000, closeApp = true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // Exactly one broadcast, limited to the app's own package, asks the app to close, and a
        // stop intent is also sent to the service.
        val broadcast = shadowOf(service.application).broadcastIntents.single()
        assertEquals("omnibeat.app.action.CLOSE_APP", broadcast.action)
        assertEquals(service.packageName, broadcast.`package`)
        assertEquals(PlaybackService.ACTION_STOP, shadowOf(service.application).nextStartedService.action)
        assertNull(service.sleepTimerJob)
    }

    @Test
    fun thePlayingSessionsNotificationCarriesPlayPauseAndStop() {
        val jazz = station("s1", "Jazz FM")
        saveStations(jazz)
        choose(jazz)
        val manager = service.getSystemService(NotificationManager::class.java)
        // Waits for both conditions, since the notification can be posted after playback starts.
        waitUntil { service.player.isPlaying && shadowOf(service).lastForegroundNotification != null }
        val notification: Notification = shadowOf(manager).getNotification(SessionUpdater.NOTIFICATION_ID)
        // While playing, the notification's actions are Pause, then Stop.
        assertEquals(listOf("Pause", "Stop"), notification.actions.map { it.title.toString() })
        assertEquals("Jazz FM", notification.extras.getString(Notification.EXTRA_TITLE))

        val stop = notification.actions[1].actionIntent
        // The Stop action's pending intent holds the intent the service receives, which must stop
        // playback.
        service.onStartCommand(shadowOf(stop).savedIntent, 0, 4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ExoPlayer.STATE_IDLE, service.player.playbackState)
    }
}
