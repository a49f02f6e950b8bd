// Stand-in for the static helpers gathered under this name that the media code calls: Media3's
// file-type guesses from a MIME type or a URI, and closing a data source quietly; Kotlin's listOf;
// and the search form's submit, which forwards to the app's SearchForm.
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class StationActions {
    /**
     * The type numbers are those of DefaultExtractorsFactory's cases, each named after the format
     * its extractor reads. -1 means no type is known.
     */
    public static int typeFromMimeType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        // Parameters such as "; charset=" do not change the type.
        int semicolon = mimeType.indexOf(';');
        String type = (semicolon < 0 ? mimeType : mimeType.substring(0, semicolon)).trim().toLowerCase(Locale.ROOT);
        switch (type) {
            case "audio/amr": case "audio/amr-wb": case "audio/3gpp": return 0;
            case "audio/ac3": case "audio/eac3": return 1;
            case "audio/ac4": return 2;
            case "audio/flac": case "audio/x-flac": return 3;
            case "audio/mpeg": case "audio/mp3": return 4;
            case "audio/mp4": case "video/mp4": case "application/mp4": return 5;
            case "audio/ogg": case "application/ogg": case "audio/opus": return 7;
            case "video/mp2t": case "video/mp2p": return 8;
            case "image/jpeg": return 9;
            case "image/png": return 10;
            case "audio/wav": case "audio/x-wav": case "audio/vnd.wave": return 11;
            case "image/jxl": return 12;
            case "audio/midi": case "audio/x-midi": return 15;
            case "video/avi": case "video/x-msvideo": return 16;
            case "image/webp": return 18;
            case "image/bmp": return 19;
            case "image/heif": case "image/heic": return 20;
            case "image/avif": return 21;
            default: return -1;
        }
    }

    /** Guesses the type from the extension of the URI's last path segment. */
    public static int typeFromUri(Uri uri) {
        String segment = uri.getLastPathSegment();
        int dot = segment == null ? -1 : segment.lastIndexOf('.');
        if (dot < 0) {
            return -1;
        }
        switch (segment.substring(dot + 1).toLowerCase(Locale.ROOT)) {
            case "amr": return 0;
            case "ac3": case "ec3": return 1;
            case "ac4": return 2;
            case "flac": return 3;
            case "mp3": return 4;
            case "mp4": case "m4a": case "m4v": return 5;
            case "ogg": case "oga": case "opus": return 7;
            case "ts": case "mpg": case "mpeg": return 8;
            case "jpg": case "jpeg": return 9;
            case "png": return 10;
            case "wav": case "wave": return 11;
            case "jxl": return 12;
            case "mid": case "midi": return 15;
            case "avi": return 16;
            case "webp": return 18;
            case "bmp": return 19;
            case "heic": case "heif": return 20;
            case "avif": return 21;
            default: return -1;
        }
    }

    public static void closeQuietly(TrackingDataSource dataSource) {
        try {
            dataSource.close();
        } catch (IOException ignored) {
            // A failed close leaves nothing to undo.
        }
    }

    /** The same quiet close, under the short name StreamToBytesTask calls. */
    public static void r(StatsDataSource dataSource) {
        closeQuietly(dataSource);
    }

    public static List listOf(Object... items) {
        return CollectionsKt.listOf(items);
    }

    /** The search form's submit, which is the app's (SearchForm). */
    public static void submit(Function0 onSubmit, MutableState query, MutableState error) {
        SearchForm.submit(onSubmit, query, error);
    }
}
