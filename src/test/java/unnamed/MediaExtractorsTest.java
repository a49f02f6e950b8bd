/*
 * Tests the media pieces the player builds on. These are the choice and order of extractors from
 * DefaultExtractorsFactory, the flags and parts its cases set, PlaybackRequest equality,
 * StateBroadcaster's network-type notifications, and how CryptoSampleInfo fills a
 * MediaCodec.CryptoInfo. The expected extractor order puts the response's Content-Type first, then
 * the URI's extension, then the remaining types in the factory's fixed order, each type once. The
 * broadcaster test switches the active network through Robolectric's shadow ConnectivityManager
 * and clears a listener entry's reference, so that a listener no longer held is dropped.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MediaExtractorsTest {
    /**
     * Reduces each extractor to its simple class name, so orders can be compared as plain strings.
     */
    private static List<String> names(Extractor[] extractors) {
        List<String> names = new ArrayList<>();
        for (Extractor extractor : extractors) {
            names.add(extractor.getClass().getSimpleName());
        }
        return names;
    }

    @Test
    public void contentTypeThenExtensionThenTheRestInFormatOrder() {
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("Content-Type", Arrays.asList("audio/mpeg; charset=binary"));
        // The header's parameter after the semicolon does not stop the match. The extension is
        // taken from the path even with a query after it, so audio/mpeg puts Mp3 first and .ogg
        // puts Ogg second.
        Extractor[] extractors = new DefaultExtractorsFactory()
                .createExtractorsForUri(Uri.parse("https://radio.test/live.ogg?session=1"), headers);
        // Type 15 (the absent MIDI extension) adds nothing, type 8 adds TS then PS.
        assertEquals(Arrays.asList("Mp3Extractor", "OggExtractor", "Mp4Extractor", "JpegXlExtractor",
                "TsExtractor", "PsExtractor", "FlacExtractor", "PngExtractor", "JpegExtractor", "WavExtractor",
                "FragmentedMp4Extractor", "Ac4Extractor", "AmrExtractor", "Ac3Extractor", "MediaParser",
                "HeifExtractor", "ImageExtractor", "ImageDecoder", "ImageExtractor", "HeifExtractor", "ImageDecoder"),
                names(extractors));

        // A type named by both the header and the URI comes once, first.
        headers.put("Content-Type", Arrays.asList("audio/ogg"));
        List<String> once = names(new DefaultExtractorsFactory()
                .createExtractorsForUri(Uri.parse("https://radio.test/live.ogg"), headers));
        assertEquals("OggExtractor", once.get(0));
        assertEquals(once.indexOf("OggExtractor"), once.lastIndexOf("OggExtractor"));
        // Ogg is named twice but listed once, so the count stays at 21, as in the first case. Mp3,
        // no longer named, takes its place among the rest.
        assertEquals(21, once.size());
        // With no URI and no headers, only the fixed order applies, and it starts with Mp4.
        assertEquals("Mp4Extractor", names(new DefaultExtractorsFactory().createExtractors()).get(0));
    }

    @Test
    public void casesSetTheirFlagsAndParts() {
        DefaultExtractorsFactory factory = new DefaultExtractorsFactory();
        ArrayList<Extractor> added = new ArrayList<>();
        // Each type-8 call adds a TsExtractor and then a PsExtractor. Indexes 0 and 1 come from
        // the default settings, and 2 and 3 come from the settings with enableAppend off and
        // forceHeif on. Types 20 and 19 add one extractor each, at indexes 4 and 5.
        factory.addExtractors(8, added);
        factory.enableAppend = false;
        factory.forceHeif = true;
        factory.addExtractors(8, added);
        factory.addExtractors(20, added);
        factory.addExtractors(19, added);
        assertEquals(160, ((PsExtractor) added.get(1)).flags);
        assertEquals(176, ((PsExtractor) added.get(3)).flags);
        // The bits set in the second TsExtractor's flags but not in the first come to 32; the
        // changed factory settings make that difference.
        assertEquals(32, ((TsExtractor) added.get(2)).flags & ~((TsExtractor) added.get(0)).flags);
        // With forceHeif on, the HeifExtractor gets no grid config. With it off, the extractor
        // added at index 6 gets one whose size is -1.
        assertNull(((HeifExtractor) added.get(4)).gridConfig);
        assertEquals("image/bmp", ((ImageExtractor) added.get(5)).format.mimeType);
        factory.forceHeif = false;
        factory.addExtractors(20, added);
        assertEquals(-1L, ((HeifExtractor) added.get(6)).gridConfig.size);
    }

    @Test
    public void playbackRequestsAreEqualWhenEveryFieldIs() {
        PlaybackRequestBuilder builder = new PlaybackRequestBuilder();
        builder.uri = Uri.parse("https://radio.test/subtitles.vtt");
        builder.mediaId = "text/vtt";
        builder.title = "en";
        builder.flags = 1;
        PlaybackRequest request = new PlaybackRequest(builder);
        PlaybackRequest same = new PlaybackRequest(builder);
        assertEquals(request, same);
        assertEquals(request.hashCode(), same.hashCode());
        builder.subtitle = "English";
        // The subtitle also counts for equality, so changing only the subtitle makes the requests
        // differ.
        assertNotEquals(request, new PlaybackRequest(builder));
    }

    @Test
    public void broadcasterTellsListenersEachNetworkTypeChange() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        StateBroadcaster broadcaster = new StateBroadcaster(context);
        CountDownLatch started = new CountDownLatch(1);
        // Waits for a task run on the broadcaster's executor before reading the state; with Wi-Fi
        // active the state reads 2.
        broadcaster.executor.execute(started::countDown);
        assertTrue(started.await(5, TimeUnit.SECONDS));
        assertEquals(2, broadcaster.getState());

        List<Integer> heard = new ArrayList<>();
        NetworkTypeListener listener = heard::add;
        // Runnable::run delivers changes on the calling thread, so heard can be checked right
        // after setState.
        ListenerEntry entry = new ListenerEntry(broadcaster, listener, Runnable::run);
        broadcaster.listeners.add(entry);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        broadcaster.setState(5);
        assertEquals(Arrays.asList(5), heard);

        // A listener that is no longer held is dropped at the next change.
        entry.owner.clear();
        broadcaster.setState(1);
        assertTrue(broadcaster.listeners.isEmpty());
        assertEquals(1, broadcaster.getState());
        // Keeps the listener strongly reachable up to this point, so only the cleared reference
        // drops the entry, not garbage collection.
        Reference.reachabilityFence(listener);
    }

    @Test
    public void cryptoSampleInfoFillsThePlatformCryptoInfo() {
        CryptoSampleInfo info = new CryptoSampleInfo();
        byte[] key = {1, 2};
        byte[] iv = {3, 4};
        // Passes two subsamples with their clear and encrypted byte counts, the key and IV, the
        // CBC mode narrowed to a byte, and a pattern of 1 encrypted block to 9 skipped blocks.
        info.set(2, new int[] {5, 6}, new int[] {16, 32}, key, iv, (byte) MediaCodec.CRYPTO_MODE_AES_CBC, 1, 9);
        MediaCodec.CryptoInfo platform = info.cryptoInfo;
        assertEquals(2, platform.numSubSamples);
        assertArrayEquals(new int[] {5, 6}, platform.numBytesOfClearData);
        assertArrayEquals(new int[] {16, 32}, platform.numBytesOfEncryptedData);
        assertArrayEquals(key, platform.key);
        assertArrayEquals(iv, platform.iv);
        assertEquals(MediaCodec.CRYPTO_MODE_AES_CBC, platform.mode);
        assertEquals(1, platform.getPattern().getEncryptBlocks());
        assertEquals(9, platform.getPattern().getSkipBlocks());
    }
}
