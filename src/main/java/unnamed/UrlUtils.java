/*
 * String helpers for URLs: one trims a URL and adds a missing root slash to http and https URLs,
 * and the other removes tracking query parameters. Input that java.net.URI cannot parse is
 * returned as it was given to each method.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public abstract class UrlUtils {

    /**
     * Keys are compared after lower-casing, so these must stay lower case.
     */
    public static final Set TRACKING_PARAMS = SetsKt.setOf(new String[]{"fbclid", "gclid", "ref", "referrer", "yclid"});

    public static final String normalizeUrl(String url) {
        URI uri;
        url = StringsKt.trim(url).toString();
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            // Input that cannot be parsed is returned unchanged, after the trim step.
            return url;
        }

        String scheme = uri.getScheme();
        // The scheme match ignores case.
        if ((StringsKt.equals(scheme, "http", true) || StringsKt.equals(scheme, "https", true))) {
            String authority = uri.getRawAuthority();
            if (authority != null) {
                authority = StringsKt.isBlank(authority) ? null : authority;
                if (authority != null) {
                    String path = uri.getRawPath();

                    boolean emptyPath = (path == null || path.length() == 0);
                    if (emptyPath) {
                        // The prefix ends at the raw authority right after "://", so text after
                        // the authority, such as ?q=1, becomes /?q=1.
                        String prefix = url.substring(0, StringsKt.indexOf(url, "://", 0, false) + 3 + authority.length());
                        url = prefix + "/" + url.substring(prefix.length());
                    }
                }
            }
        }
        return url;
    }

    /**
     * Returns the exact input when nothing is removed. Otherwise it keeps the text before the
     * first '?' and after the query, and rebuilds only the query itself.
     */
    public static final String stripTrackingParams(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            return url;
        }

        String query = uri.getRawQuery();
        if (query == null) return url;

        List params = StringsKt.split(query, new String[]{"&"}, false, 0);
        ArrayList kept = new ArrayList<>();
        Iterator iterator = params.iterator();
        while (iterator.hasNext()) {
            Object param = iterator.next();
            // A parameter's key is the text before its first '=', or the whole parameter when it
            // has none, lower-cased with Locale.ROOT; an empty piece from "&&" has key "" and is
            // kept.
            String key = StringsKt.substringBefore((String) param, "=", (String) param).toLowerCase(Locale.ROOT);
            if (!key.startsWith("utm_") && !TRACKING_PARAMS.contains(key)) {
                kept.add(param);
            }
        }

        if (kept.size() == params.size()) {
            return url;
        } else {
            // A limit of -1 turns off truncation, so every kept parameter is joined.
            String cleaned = CollectionsKt.joinToString(kept, "&", "", "", -1, "...", null);
            int query_start = StringsKt.indexOf(url, '?', 0, false);
            // The first '?' starts the raw query, so query_end points just past it, where any
            // fragment begins.
            int query_end = query_start + 1 + query.length();

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(url, 0, query_start);
            // When every parameter is removed, the '?' is left out too: a query of utm_source=a
            // becomes no query at all, and utm_source=a&id=5 becomes ?id=5.
            if (cleaned.length() > 0) {
                stringBuilder.append('?');
                stringBuilder.append(cleaned);
            }
            return stringBuilder.append(url, query_end, url.length()).toString();
        }
    }
}
