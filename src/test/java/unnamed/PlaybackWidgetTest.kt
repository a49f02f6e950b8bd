/*
 * Robolectric tests for the home-screen playback widget. Each test writes a station and playback
 * flags into the app's DataStore, then binds a widget id to the receiver through the shadow
 * AppWidgetManager. It then sets the widget's size options, broadcasts an update and polls the
 * main looper until the rendered view shows what it expects. A loopback HTTP server, built with
 * each test instance and stopped after each test, serves the artwork, so image loading, caching
 * and failure logging run against real HTTP. Other tests press the rendered buttons, drive the
 * toggle and session tasks directly, and delete a widget to check that its stored layout file goes
 * away.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import com.sun.net.httpserver.HttpServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import omnibeat.app.playback.PlaybackService
import omnibeat.app.widget.PlaybackWidgetReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackWidgetTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)
    /**
     * The component that widget ids are bound to and that every update or delete broadcast is
     * addressed to, so only this receiver handles them.
     */
    private val provider = ComponentName(context, PlaybackWidgetReceiver::class.java)

    /** Serves a 40x40 PNG at /art.png on 127.0.0.1; any other path answers 404. */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The PNG is encoded once, when the server is built, and its exact length is sent as the
        // content length, so the client reads one complete body.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        createContext("/art.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { out -> out.write(png) } }
        // Binding to port 0 lets the OS pick a free port, so parallel test instances do not
        // collide.
        start()
    }
    /**
     * Built from the port actually bound, because port 0 only tells the OS to choose one.
     */
    private val base = "http://127.0.0.1:${server.address.port}"

    /**
     * Stopping with zero delay closes the listener at once, so each test instance's server does
     * not outlive it.
     */
    @After
    fun stopServer() = server.stop(0)

    /**
     * runBlocking makes the write finish before the widget is placed. When selected is false no
     * selected id is written, which is what the empty-state test relies on.
     */
    private fun saveStation(selected: Boolean, playing: Boolean = false, imageUrl: String = "") = runBlocking {
        context.dataStore.edit {
            it[PrefKeys.STATIONS] = """[{"id":"st1","title":"Jazz FM","streamUrl":"http://radio.test/jazz","imageUrl":"$imageUrl"}]"""
            if (selected) it[PrefKeys.SELECTED_STATION_ID] = "st1"
            it[PrefKeys.IS_PLAYING] = playing
        }
    }

    /** Places a widget of the given size and delivers the update broadcast for it. */
    private fun place(width: Int, height: Int, id: Int = 7): Int {
        // Binding the id to the provider is what lets getViewFor return the rendered view later.
        shadowOf(manager).bindAppWidgetId(id, provider)
        // The size options are set before the update broadcast so the receiver already sees the
        // new size when it renders.
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height)
        })
        update(id)
        return id
    }

    /**
     * The explicit component and the single-id extra mean only this receiver renders, and only for
     * this one widget.
     */
    private fun update(id: Int) {
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }

    /** Runs the main looper until the widget's view passes check. */
    private fun await(id: Int, check: (View) -> Boolean): View {
        // The loop idles the main looper and sleeps 10 ms between tries, so work that completes
        // off the main thread still gets time to post its result. It gives up after 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Null until the widget has rendered for the first time, so the check runs only on a
            // real view.
            val view = shadowOf(manager).getViewFor(id)
            if (view != null && check(view)) return view
            Thread.sleep(10)
        }
        throw AssertionError("the widget did not show what was expected")
    }

    /**
     * Flattens the tree depth-first with the parent before its children. For example, a root
     * holding two leaves gives [root, leaf0, leaf1].
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * first throws when no view has the label, so a missing button also fails the test.
     */
    private fun button(view: View, label: String) = views(view).first { it.contentDescription == label }

    /**
     * The placeholder is recognised only by its content description, not by what image it shows.
     */
    private fun placeholder(view: View) = views(view).any { it.contentDescription == "Station artwork" }

    @Test
    fun showsTheStationWithItsArtworkAndPlay() {
        saveStation(selected = true, imageUrl = "$base/art.png")
        val view = await(place(110, 40)) { "Jazz FM" in texts(it) }
        // A BitmapDrawable means the downloaded image replaced the placeholder.
        assertTrue(views(view).any { it is ImageView && it.drawable is BitmapDrawable } && !placeholder(view))
        // The downloaded artwork is cached under the cache directory, in a file named by the
        // station id.
        assertTrue(File(context.cacheDir, "thumbnails/st1").exists())
        assertNotNull(button(view, "Play"))
    }

    @Test
    fun artworkThatCannotBeLoadedLeavesThePlaceholderAndWarns() {
        // Only /art.png has a handler, so this path gets a 404.
        saveStation(selected = true, imageUrl = "$base/missing.png")
        assertTrue(placeholder(await(place(110, 40)) { "Jazz FM" in texts(it) }))
        // single fails unless exactly one entry was logged under this tag, so a repeated warning
        // would also fail.
        val warning = ShadowLog.getLogsForTag("PlaybackWidget").single()
        assertEquals("Cannot load station artwork", warning.msg)
        // The 404 reaches the log as a FileNotFoundException attached to the warning.
        assertTrue(warning.throwable is FileNotFoundException)
    }

    @Test
    fun withoutAStationShowsTheEmptyState() {
        saveStation(selected = false)
        val view = await(place(110, 40)) { "No station selected" in texts(it) }
        // Without a station there is nothing to play, so no view carries the Play description.
        assertFalse(views(view).any { it.contentDescription == "Play" })
    }

    @Test
    fun takesTheNarrowOrTheWideLayoutBySize() {
        saveStation(selected = true)
        // At 250 by 60 the root is expected to be a vertical LinearLayout.
        val narrow = await(place(250, 60)) { "Jazz FM" in texts(it) }
        assertEquals(LinearLayout.VERTICAL, (narrow as LinearLayout).orientation)
        // Reuses id 7, the default from place, so this resizes the same widget to 300 by 180.
        manager.updateAppWidgetOptions(7, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 300)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 180)
        })
        update(7)
        // The condition waits for the orientation rather than the title, because the old view
        // already shows the title.
        val wide = await(7) { it is LinearLayout && it.orientation == LinearLayout.HORIZONTAL }
        assertTrue("Jazz FM" in texts(wide))
    }

    @Test
    fun playButtonStartsThePlaybackService() {
        saveStation(selected = true)
        val view = await(place(110, 40)) { "Jazz FM" in texts(it) }
        // performClick fires the click intent the widget attached, and Robolectric records the
        // service start instead of running it.
        button(view, "Play").performClick()
        val started = shadowOf(context).nextStartedService
        assertEquals(PlaybackService.ACTION_PLAY, started.action)
        assertEquals(PlaybackService::class.java.name, started.component!!.className)
        // The service must also be told that it was started in the foreground.
        assertTrue(started.getBooleanExtra("foreground_start", false))
    }

    @Test
    fun togglesAreStoredAndRefreshEveryWidget() {
        saveStation(selected = true)
        // Two widgets, ids 7 and 8, so the test can see that a toggle refreshes each of them and
        // not just one.
        val ids = listOf(place(110, 40), place(110, 40, 8))
        ids.forEach { id -> await(id) { "Jazz FM" in texts(it) } }
        val store = PlaybackStore(context)
        // The index doubles as the task's variant byte: 0 runs with preferenceFlow0 and 1 with
        // preferenceFlow25.
        for ((variant, flow) in listOf(store.preferenceFlow0, store.preferenceFlow25).withIndex()) {
            @Suppress("UNCHECKED_CAST")
            val task = WidgetUpdateTask(store, true, context, null, variant.toByte()) as suspend CoroutineScope.() -> Any?
            runBlocking { task(this) }
            // The task must have stored true before returning, because the flow is read straight
            // after it.
            assertEquals(true, runBlocking { flow.first() })
            // The primary toggle shows Stop; the secondary one then leaves out the artwork, the image beside the button's.
            ids.forEach { id -> await(id) { v -> views(v).any { it.contentDescription == "Stop" } && views(v).count { it is ImageView } == 2 - variant } }
        }
    }

    @Test
    fun sessionLockIsReleasedWhenTheLockedWorkFails() {
        // A two-argument function that always throws, standing in for the work done under the
        // lock.
        val failing = object : Function2<Any?, Any?, Any?> {
            override fun invoke(p1: Any?, p2: Any?): Any? = throw IllegalStateException("failed under the lock")
        }
        runBlocking {
            // runCatching captures the exception, so the test can check that runLocked passes it
            // on unchanged.
            val failure = runCatching { SafeRunner.runLocked(ConfigHolder.INSTANCE, failing) }.exceptionOrNull()
            // The next locked call is wrapped in a 5 s timeout, so a lock left held fails the test
            // instead of hanging it.
            assertEquals("failed under the lock", failure?.message)
            // A second locked call gets the lock; it closes the session of a widget that has none.
            assertEquals(null, withTimeout(5_000) { SafeRunner.runLocked(ConfigHolder.INSTANCE, CloseSessionTask(AppWidgetId(99), null, 16)) })
        }
    }

    @Test
    fun removingTheWidgetDeletesItsLayout() {
        saveStation(selected = true)
        val id = place(110, 40)
        await(id) { "Jazz FM" in texts(it) }
        // Each widget's layout is kept in its own DataStore file, named by the widget id.
        val layout = File(context.filesDir, "datastore/appWidgetLayout-$id")
        assertTrue(layout.exists())
        // The delete broadcast carries the single-id extra, unlike the update broadcast, which
        // carries an array.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        val deadline = System.currentTimeMillis() + 10_000
        // Deletion can finish after the broadcast returns, so the loop polls with the same 10
        // second limit as await.
        while (layout.exists() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(layout.exists())
    }
}
