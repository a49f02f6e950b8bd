package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StationUrlTest {
    @Test
    public void bareHostGetsASlash() {
        assertEquals("http://radio.example/", UrlUtils.normalizeUrl("  http://radio.example "));
        assertEquals("https://radio.example/?id=3", UrlUtils.normalizeUrl("https://radio.example?id=3"));
        assertEquals("HTTP://radio.example/", UrlUtils.normalizeUrl("HTTP://radio.example"));
        // A path is left as it is, and so is input that is no URI.
        assertEquals("http://radio.example/live", UrlUtils.normalizeUrl("http://radio.example/live"));
        assertEquals("http://radio example", UrlUtils.normalizeUrl(" http://radio example"));
    }

    @Test
    public void trackingParametersAreDropped() {
        assertEquals("https://radio.example/live?id=5&sid=2#top", UrlUtils.stripTrackingParams(
                "https://radio.example/live?utm_source=x&id=5&FBCLID=1&gclid=2&sid=2&ref=a&referrer=b&yclid=c#top"));
        // With every parameter dropped the '?' goes too; a clean URL comes back as given.
        assertEquals("https://radio.example/live", UrlUtils.stripTrackingParams("https://radio.example/live?utm_medium=m"));
        assertEquals("https://radio.example/live?refresh=1", UrlUtils.stripTrackingParams("https://radio.example/live?refresh=1"));
        assertEquals("http://radio example/?utm_source=x", UrlUtils.stripTrackingParams("http://radio example/?utm_source=x"));
    }
}
