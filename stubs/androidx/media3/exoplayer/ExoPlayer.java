// Stand-in for Media3's ExoPlayer: plays a list of media items by opening the current item's URI
// over HTTP and reading its stream on a background thread. Audio output is a device, so nothing
// is decoded and no sound is made. Listeners hear of state, error and item changes on the main
// thread.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.MediaItem;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Media3's ExoPlayer is an interface obtained from ExoPlayer.Builder with a Context; this stub is
 * a final class with a no-argument constructor.
 */
public final class ExoPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    public interface Listener {
        /**
         * Media3's Player.Listener receives onEvents(Player, Player.Events) among many other
         * callbacks; this one gets only the player and no event set.
         */
        void onEvents(ExoPlayer player);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<MediaItem> items = new ArrayList<>();
    private int index;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private Exception error;
    private long positionMs;
    private long bytesRead;
    // Each opened stream gets a new number, so a reader of an earlier stream reports nothing.
    private volatile int generation;
    private volatile HttpURLConnection connection;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setMediaItems(List<MediaItem> newItems, int startIndex) {
        close();
        items.clear();
        items.addAll(newItems);
        // An out-of-range start index falls back to 0 here, whereas Media3 throws
        // IllegalSeekPositionException.
        index = startIndex < 0 || startIndex >= newItems.size() ? 0 : startIndex;
        positionMs = 0;
        error = null;
        state = STATE_IDLE;
        changed();
    }

    public int getMediaItemCount() {
        return items.size();
    }

    public int getCurrentMediaItemIndex() {
        return index;
    }

    public MediaItem getCurrentMediaItem() {
        return items.isEmpty() ? null : items.get(index);
    }

    public int getPlaybackState() {
        return state;
    }

    public Exception getPlayerError() {
        return error;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    /** The title of the current item, the metadata the player reports. */
    public String getTitle() {
        MediaItem item = getCurrentMediaItem();
        return item == null ? null : item.title;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public void prepare() {
        if (items.isEmpty()) {
            return;
        }
        open();
    }

    public void play() {
        playWhenReady = true;
        changed();
    }

    public void pause() {
        playWhenReady = false;
        changed();
    }

    public void stop() {
        close();
        state = STATE_IDLE;
        changed();
    }

    public void seekToNext() {
        if (index + 1 < items.size()) {
            moveTo(index + 1);
        }
    }

    /**
     * Always moves to the previous item when there is one; Media3 by default restarts the current
     * item instead once more than three seconds have played.
     */
    public void seekToPrevious() {
        if (index > 0) {
            moveTo(index - 1);
        } else {
            positionMs = 0;
            changed();
        }
    }

    public void seekForward() {
        positionMs += 15_000;
        changed();
    }

    public void seekBack() {
        positionMs = Math.max(0, positionMs - 5_000);
        changed();
    }

    public void release() {
        close();
        listeners.clear();
    }

    private void moveTo(int newIndex) {
        boolean wasActive = state != STATE_IDLE;
        close();
        index = newIndex;
        positionMs = 0;
        if (wasActive) {
            open();
        } else {
            changed();
        }
    }

    private void open() {
        close();
        error = null;
        bytesRead = 0;
        state = STATE_BUFFERING;
        int opened = ++generation;
        String uri = items.get(index).uri;
        changed();
        Thread reader = new Thread(() -> read(opened, uri), "ExoPlayer:Reader");
        reader.setDaemon(true);
        reader.start();
    }

    private void close() {
        generation++;
        HttpURLConnection open = connection;
        connection = null;
        if (open != null) {
            open.disconnect();
        }
    }

    // Runs on the reader thread: connects, reports ready once the first bytes arrive, then reads
    // until the stream ends, fails or is closed.
    private void read(int opened, String uri) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(uri).openConnection();
            http.setConnectTimeout(8_000);
            http.setReadTimeout(8_000);
            if (opened == generation) {
                connection = http;
            }
            int code = http.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("Response code " + code + " for " + uri);
            }
            byte[] buffer = new byte[8192];
            boolean ready = false;
            try (InputStream in = http.getInputStream()) {
                int count;
                while (opened == generation && (count = in.read(buffer)) != -1) {
                    long received = count;
                    boolean first = !ready;
                    ready = true;
                    handler.post(() -> {
                        if (opened == generation) {
                            bytesRead += received;
                            if (first) {
                                state = STATE_READY;
                                changed();
                            }
                        }
                    });
                }
            }
            handler.post(() -> {
                if (opened == generation) {
                    state = STATE_ENDED;
                    changed();
                }
            });
        } catch (IOException | RuntimeException e) {
            // A stream closed by stop or by the next item fails here too; its reader is stale then.
            handler.post(() -> {
                if (opened == generation) {
                    error = e;
                    state = STATE_IDLE;
                    changed();
                }
            });
        }
    }

    private void changed() {
        for (Listener listener : listeners) {
            listener.onEvents(this);
        }
    }
}
