package omnibeat.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import omnibeat.server.StationServer;
import unnamed.PlaybackStore;
import unnamed.Station;
import unnamed.TrackSource;

/**
 * The start command (see the README): starts the station-server stand-in, points the app's station
 * API at it and launches MainActivity under Robolectric; prints the screen as text, then runs each
 * step of -Dsteps (separated by ';': "click:TEXT", "type:FIELD=TEXT", "back", "restart") and
 * prints the screen after it, and saves a screenshot to -Dscreenshot (default
 * target/omnibeat-screen.png).
 * With -Dlibrary=TAG the station server's stations with that tag are the library at the start.
 * With -Dfile=PATH the document pickers (export, import, history export) are answered with that file.
 * With -Dport=PORT the station server takes that port, so stream URLs stay the same across runs.
 * The suite leaves it out (pom.xml); -Dtest=StartApp runs it, with no steps printing the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h560dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        String steps = System.getProperty("steps", "");
        // The station-server stand-in answers the app's station API on a free local port, or on -Dport.
        StationServer server = StationServer.start(Integer.getInteger("port", 0), new File(StationServer.DEFAULT_DATA_FILE));
        System.setProperty(TrackSource.BASE_URL_PROPERTY, server.baseUrl());
        System.out.println("== station server at " + server.baseUrl());
        String library = System.getProperty("library");
        if (library != null) {
            // The station server's stations with this tag become the library, as if added before.
            List<Station> stations = TrackSource.parseStations(new TrackSource(server.baseUrl())
                    .url("/json/stations/search?tagList=" + URLEncoder.encode(library, "UTF-8")));
            PlaybackStore store = new PlaybackStore(RuntimeEnvironment.getApplication());
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    store.saveTracks(stations, continuation));
        }
        try {
            run(steps);
        } finally {
            server.stop();
            System.clearProperty(TrackSource.BASE_URL_PROPERTY);
        }
    }

    /**
     * Takes the system document picker's part, which nothing answers under Robolectric: a picker
     * the app started is answered with the file of -Dfile, to be written or read.
     */
    private static void answerDocumentPicker(MainActivity activity) throws Exception {
        String path = System.getProperty("file");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (path == null || started == null) {
            return;
        }
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        if (Intent.ACTION_CREATE_DOCUMENT.equals(started.intent.getAction())) {
            shadowOf(activity.getContentResolver()).registerOutputStream(uri, new FileOutputStream(file));
        } else {
            shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        }
        System.out.println("== document picker answered with " + file.getAbsolutePath());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private void run(String steps) throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View content = activity.findViewById(android.R.id.content);
        ScreenText.waitFor(content, "Loading…", false);
        System.out.println("== start\n" + ScreenText.of(content));
        String lastToast = null;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.startsWith("click:")) {
                ScreenText.click(content, step.substring(6));
            } else if (step.startsWith("type:") && step.contains("=")) {
                int equals = step.indexOf('=');
                ScreenText.type(content, step.substring(5, equals), step.substring(equals + 1));
            } else if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.equals("restart")) {
                // The app closed and opened again: a new MainActivity on the same stored preferences.
                controller.pause().stop().destroy();
                controller = Robolectric.buildActivity(MainActivity.class).setup();
                activity = controller.get();
                content = activity.findViewById(android.R.id.content);
                ScreenText.waitFor(content, "Loading…", false);
            } else {
                throw new IllegalArgumentException("Unknown step: " + step);
            }
            // The store writes on its own thread; the screen follows once they are read back.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
                answerDocumentPicker(activity);
            }
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("== toast: " + toast);
                lastToast = toast;
            }
            System.out.println("== " + step + "\n" + (activity.isFinishing() ? "(the activity has finished)\n"
                    : ScreenText.of(content)));
            if (activity.isFinishing()) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        File screenshot = new File(System.getProperty("screenshot", "target/omnibeat-screen.png"));
        ScreenText.screenshot(activity.getWindow().getDecorView(), screenshot);
        System.out.println("== screenshot saved to " + screenshot.getAbsolutePath());
    }
}
