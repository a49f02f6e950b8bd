package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class UrlUtils {

    /**
     * Keys are lowercased before lookup, so entries here must be lowercase.
     */
    public static final Set TRACKING_PARAMS = eh.b0(new String[]{"fbclid", "gclid", "ref", "referrer", "yclid"});

    public static final String normalizeUrl(String url) {
        URI uri;
        url = gq3.t0(url).toString();
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            // Input that cannot be parsed is returned unchanged, after the gq3.t0 step.
            return url;
        }

        String scheme = uri.getScheme();
        if ((nq3.W(scheme, "http") || nq3.W(scheme, "https"))) {
            String authority = uri.getRawAuthority();
            if (authority != null) {
                authority = gq3.h0(authority) ? null : authority;
                if (authority != null) {
                    String path = uri.getRawPath();

                    boolean emptyPath = (path == null || path.length() == 0);
                    if (emptyPath) {
                        String prefix = url.substring(0, gq3.f0(url, "://", 0, false, 6) + 3 + authority.length());
                        url = au2.m(prefix, "/", url.substring(prefix.length()));
                    }
                }
            }
        }
        return url;
    }

    public static final String stripTrackingParams(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            return url;
        }

        String query = uri.getRawQuery();
        // A URL with no query, or one that cannot be parsed, is returned exactly as given.
        if (query == null) return url;

        List params = gq3.n0(query, new String[]{"&"});
        ArrayList kept = new ArrayList<>();
        Iterator iterator = params.iterator();
        while (iterator.hasNext()) {
            Object param = iterator.next();
            // Locale.ROOT keeps the lowercasing independent of the device locale.
            String key = gq3.q0((String) param, "=").toLowerCase(Locale.ROOT);
            // Drops every utm_ key as well as the listed ones.
            if (!key.startsWith("utm_") && !TRACKING_PARAMS.contains(key)) {
                kept.add(param);
            }
        }

        // When nothing was removed, the original string is returned, keeping its exact form.
        if (kept.size() == params.size()) {
            return url;
        } else {
            String cleaned = rw.p0(kept, "&", null, null, null, 62);
            int query_start = gq3.e0(url, '?', 0, 6);
            // Assumes the first '?' in the url starts the raw query. Any text after the query,
            // such as a fragment, is kept.
            int query_end = query_start + 1 + query.length();

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(url, 0, query_start);
            // When every parameter was removed, the '?' is left out as well.
            if (cleaned.length() > 0) {
                stringBuilder.append('?');
                stringBuilder.append(cleaned);
            }
            return stringBuilder.append(url, query_end, url.length()).toString();
        }
    }
}
