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
import org.robolectric.RuntimeEnvironment
import java.io.File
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackWidgetTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)
    private val provider = ComponentName(context, PlaybackWidgetReceiver::class.java)

    private fun saveStation(selected: Boolean, playing: Boolean = false) = runBlocking {
        context.dataStore.edit {
            it[PrefKeys.STATIONS] = """[{"id":"st1","title":"Jazz FM","streamUrl":"http://radio.test/jazz"}]"""
            if (selected) it[PrefKeys.SELECTED_STATION_ID] = "st1"
            it[PrefKeys.IS_PLAYING] = playing
        }
    }

    /** Places a widget of the given size and delivers the update broadcast for it. */
    private fun place(width: Int, height: Int): Int {
        val id = 7
        shadowOf(manager).bindAppWidgetId(id, provider)
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height)
        })
        update(id)
        return id
    }

    private fun update(id: Int) {
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }

    /** Runs the main looper until the widget's view passes check. */
    private fun await(id: Int, check: (View) -> Boolean): View {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val view = shadowOf(manager).getViewFor(id)
            if (view != null && check(view)) return view
            Thread.sleep(10)
        }
        throw AssertionError("the widget did not show what was expected")
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun button(view: View, label: String) = views(view).first { it.contentDescription == label }

    @Test
    fun showsTheStationWithItsArtworkAndPlay() {
        saveStation(selected = true)
        File(context.filesDir, "thumbnails").mkdirs()
        File(context.filesDir, "thumbnails/st1").outputStream().use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val view = await(place(110, 40)) { "Jazz FM" in texts(it) }
        assertTrue(views(view).any { it is ImageView && it.drawable is BitmapDrawable })
        assertNotNull(button(view, "Play"))
    }

    @Test
    fun withoutAStationShowsTheEmptyState() {
        saveStation(selected = false)
        val view = await(place(110, 40)) { "No station selected" in texts(it) }
        assertFalse(views(view).any { it.contentDescription == "Play" })
    }

    @Test
    fun takesTheNarrowOrTheWideLayoutBySize() {
        saveStation(selected = true)
        val narrow = await(place(250, 60)) { "Jazz FM" in texts(it) }
        assertEquals(LinearLayout.VERTICAL, (narrow as LinearLayout).orientation)
        manager.updateAppWidgetOptions(7, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 300)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 180)
        })
        update(7)
        val wide = await(7) { it is LinearLayout && it.orientation == LinearLayout.HORIZONTAL }
        assertTrue("Jazz FM" in texts(wide))
    }

    @Test
    fun playButtonStartsThePlaybackService() {
        saveStation(selected = true)
        val view = await(place(110, 40)) { "Jazz FM" in texts(it) }
        button(view, "Play").performClick()
        val started = shadowOf(context).nextStartedService
        assertEquals(PlaybackService.ACTION_PLAY, started.action)
        assertEquals(PlaybackService::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("foreground_start", false))
    }

    @Test
    fun primaryToggleIsStoredAndRefreshesTheWidget() {
        saveStation(selected = true)
        val id = place(110, 40)
        await(id) { "Jazz FM" in texts(it) }
        val store = PlaybackStore(context)
        @Suppress("UNCHECKED_CAST")
        val task = WidgetUpdateTask(store, true, context, null, 0) as suspend CoroutineScope.() -> Any?
        runBlocking { task(this) }
        assertEquals(true, runBlocking { store.preferenceFlow0.first() })
        await(id) { v -> views(v).any { it.contentDescription == "Stop" } }
    }

    @Test
    fun sessionLockIsReleasedWhenTheLockedWorkFails() {
        val failing = object : oz0 {
            override fun f(p1: Any?, p2: Any?): Any? = throw IllegalStateException("failed under the lock")
        }
        runBlocking {
            val failure = runCatching { SafeRunner.runLocked(ConfigHolder.INSTANCE, failing) }.exceptionOrNull()
            assertEquals("failed under the lock", failure?.message)
            // A second locked call gets the lock; it closes the session of a widget that has none.
            assertEquals(null, withTimeout(5_000) { SafeRunner.runLocked(ConfigHolder.INSTANCE, n(tf(99), null, 16)) })
        }
    }

    @Test
    fun removingTheWidgetDeletesItsLayout() {
        saveStation(selected = true)
        val id = place(110, 40)
        await(id) { "Jazz FM" in texts(it) }
        val layout = File(context.filesDir, "datastore/appWidgetLayout-$id")
        assertTrue(layout.exists())
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        val deadline = System.currentTimeMillis() + 10_000
        while (layout.exists() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(layout.exists())
    }
}
