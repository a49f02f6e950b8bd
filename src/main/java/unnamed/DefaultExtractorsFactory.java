/*
 * Builds the ordered array of media extractors to try for a stream. createExtractorsForUri first
 * adds extractors for the type implied by the Content-Type header, then for the type implied by
 * the URI, then for each remaining type code in FORMAT_ORDER. addExtractors maps one type code to
 * zero or more configured extractors. Both create methods are synchronized, so the lazily filled
 * defaultSettings and the option fields are read under the instance lock.
 */
package unnamed;

import android.net.Uri;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    /**
     * Type codes in the order the fallback loop tries them. Code 13 is not in the list, so the
     * loop never adds it.
     */
    public static final int[] FORMAT_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};
    /**
     * Both lazy values are resolved only when needed and may yield null. Case 4 then uses a plain
     * Mp3Extractor, and case 15 adds nothing.
     */
    public static final LazyValue primaryDecoder = new LazyValue(new ResolverFactory((byte) 26));
    public static final LazyValue fallbackDecoder = new LazyValue(new ResolverFactory((byte) 27));
    public Settings defaultSettings;
    public ExtractorSettings extractorSettings;
    public boolean hasAlpha;
    public boolean forceHeif;
    public boolean enableAppend;
    /**
     * Bit 1 and bit 2 are read in case 8, both by TsExtractor.flagsFor and for the PsExtractor
     * flag bits.
     */
    public byte flags;

    /**
     * The defaults set both flag bits and enable append mode.
     */
    public DefaultExtractorsFactory() {
        this.extractorSettings = new ExtractorSettings((byte) 19);
        this.enableAppend = true;
        this.flags = (byte) 3;
    }

    /**
     * Appends the extractors for one type code. Most codes add one extractor, code 8 adds two (TS
     * then PS), and code 15 adds none when its lazy value is null. Any code without a case, such
     * as 13, adds nothing.
     */
    public final void addExtractors(int i, ArrayList<Extractor> arrayList) {
        switch (i) {
            case 0:
                arrayList.add(new AmrExtractor());
                return;
            case 1:
                arrayList.add(new Ac3Extractor());
                return;
            case 2:
                arrayList.add(new Ac4Extractor(0));
                return;
            case 3:
                FlacExtractor flacExtractor = new FlacExtractor();
                flacExtractor.flags = 0;
                flacExtractor.buffer = new byte[1];
                flacExtractor.position = -1;
                SeekMapStore seekMapStore = new SeekMapStore();
                flacExtractor.seekMap = seekMapStore;
                flacExtractor.binarySearch = seekMapStore;
                VarHandle.storeStoreFence();
                arrayList.add(flacExtractor);
                return;
            case 4:
                Object[] objArr = {0};
                Extractor mp3Extractor = (Extractor) primaryDecoder.resolve(objArr);
                if (mp3Extractor != null) {
                    arrayList.add(mp3Extractor);
                    return;
                } else {
                    arrayList.add(new Mp3Extractor());
                    return;
                }
            case 5:
                arrayList.add(new Mp4Extractor());
                return;
            case 6:
                Object defaultFlags = FragmentedMp4Extractor.defaultFlags;
                ExtractorSettings extractorSettings = this.extractorSettings;
                // When append mode is off the fragmented MP4 extractor gets flag 2, and when it is
                // on it gets 0.
                int i3 = this.enableAppend ? 0 : 2;
                arrayList.add(new FragmentedMp4Extractor(extractorSettings, i3));
                return;
            case 7:
                arrayList.add(new OggExtractor(0));
                return;
            case 8:
                Object obj = TsExtractor.DEFAULT_PAYLOAD;
                ExtractorSettings extractorSettings2 = this.extractorSettings;
                // Example with the defaults (flags 3, append on): the TS extractor gets 512 |
                // flagsFor(3). The PS extractor gets 32 | 128 = 160, or 176 when append is off.
                int flags = 512 | TsExtractor.flagsFor(this.flags);
                int tsFlags = flags | (this.enableAppend ? 0 : 32);
                PayloadFactory payloadFactory = PayloadFactories.DEFAULT;
                Settings settings = Settings.DEFAULT;
                arrayList.add(new TsExtractor(extractorSettings2, tsFlags, null, settings, null));
                ExtractorSettings extractorSettings3 = this.extractorSettings;
                byte b = this.flags;
                int i5 = (b & 1) != 0 ? 32 : 0;
                if ((b & 2) != 0) {
                    i5 |= 128;
                }
                int i4 = this.enableAppend ? 0 : 16;
                arrayList.add(new PsExtractor(extractorSettings3, i5 | i4));
                return;
            case 9:
                arrayList.add(new JpegExtractor());
                return;
            case 10:
                arrayList.add(new PngExtractor());
                return;
            case 11:
                // defaultSettings is filled on the first use of case 11 and reused after that.
                if (this.defaultSettings == null) {
                    PayloadFactory payloadFactory2 = PayloadFactories.DEFAULT;
                    this.defaultSettings = Settings.DEFAULT;
                }
                // Turning append mode off passes 1 to the WAV extractor instead of 0.
                int i6 = this.enableAppend ? 0 : 1;
                ExtractorSettings extractorSettings4 = this.extractorSettings;
                Timestamp timestamp = new Timestamp(0L);
                Settings settings2 = this.defaultSettings;
                arrayList.add(new WavExtractor(1, i6, extractorSettings4, timestamp, new SniffConfig(0, settings2)));
                return;
            case 12:
                arrayList.add(new JpegXlExtractor());
                return;
            case 14:
                boolean hasAlpha = this.hasAlpha;
                // hasAlpha maps to 1 or 0 in the HEIF extractor's constructor.
                arrayList.add(new HeifExtractor(hasAlpha ? 1 : 0));
                return;
            case 15:
                Extractor fallbackExtractor = (Extractor) fallbackDecoder.resolve();
                if (fallbackExtractor != null) {
                    arrayList.add(fallbackExtractor);
                    return;
                }
                return;
            case 16:
                boolean enableAppend = this.enableAppend;
                ExtractorSettings extractorSettings5 = this.extractorSettings;
                MediaParser mediaParser = new MediaParser();
                mediaParser.extractorSettings = extractorSettings5;
                mediaParser.appendEnabled = enableAppend;
                mediaParser.scratch = new ReaderSource(12);
                mediaParser.chunkHeader = new ChunkHeader();
                mediaParser.callback = new ExtractorCallback((byte) 16);
                mediaParser.tracks = new TrackReader[0];
                mediaParser.firstPosition = -1L;
                mediaParser.pendingPosition = -1L;
                mediaParser.currentTrack = -1;
                // This duration value equals Long.MIN_VALUE + 1.
                mediaParser.durationUs = -9223372036854775807L;
                VarHandle.storeStoreFence();
                arrayList.add(mediaParser);
                return;
            case 17:
                arrayList.add(new ImageExtractor());
                return;
            case 18:
                ImageDecoder webpDecoder = new ImageDecoder((byte) 1);
                webpDecoder.reader = new ReaderSource(4);
                webpDecoder.format = new MimeFormat(-1, -1, "image/webp");
                VarHandle.storeStoreFence();
                arrayList.add(webpDecoder);
                return;
            case 19:
                ImageExtractor imageExtractor2 = new ImageExtractor((byte) 0);
                imageExtractor2.format = new MimeFormat(16973, 2, "image/bmp");
                VarHandle.storeStoreFence();
                arrayList.add(imageExtractor2);
                return;
            case 20:
                boolean forceHeif = this.forceHeif;
                HeifGrid gridConfig = null;
                HeifExtractor heifExtractor = new HeifExtractor();
                heifExtractor.format = new MimeFormat(-1, -1, "image/heif");
                // A grid config is attached only when forceHeif is false. Otherwise the
                // extractor's gridConfig stays null.
                if (!forceHeif) {
                    gridConfig = new HeifGrid();
                    gridConfig.reader = new ReaderSource(16);
                    gridConfig.size = -1L;
                    gridConfig.count = 0;
                    VarHandle.storeStoreFence();
                }
                heifExtractor.gridConfig = gridConfig;
                VarHandle.storeStoreFence();
                arrayList.add(heifExtractor);
                return;
            case 21:
                ImageDecoder imageDecoder = new ImageDecoder((byte) 0);
                imageDecoder.reader = new ReaderSource(4);
                imageDecoder.format = new MimeFormat(-1, -1, "image/avif");
                VarHandle.storeStoreFence();
                arrayList.add(imageDecoder);
                return;
            default:
                return;
        }
    }

    /**
     * Passes an empty URI and no headers, so neither lookup finds a type and FORMAT_ORDER alone
     * sets the order.
     */
    @Override
    public final synchronized Extractor[] createExtractors() {
        return createExtractorsForUri(Uri.EMPTY, new HashMap());
    }

    /**
     * Example: the header maps to 8 and the URI maps to 8 as well. The result starts with TS and
     * PS, and the loop then adds every other listed code in order, skipping 8.
     */
    @Override
    public final synchronized Extractor[] createExtractorsForUri(Uri uri, Map<String, List<String>> map) {
        int[] iArr = FORMAT_ORDER;
        ArrayList<Extractor> arrayList = new ArrayList<>(iArr.length);
        List<String> list2 = map.get("Content-Type");
        // Only the first Content-Type value is used. A missing or empty list passes null.
        int typeFromMimeType2 = StationActions.typeFromMimeType(list2 != null && !list2.isEmpty() ? list2.get(0) : null);
        if (typeFromMimeType2 != -1) {
            addExtractors(typeFromMimeType2, arrayList);
        }
        int typeFromUri = StationActions.typeFromUri(uri);
        // The URI type is skipped when it equals the header type, so the same extractors are not
        // added twice.
        if (typeFromUri != -1 && typeFromUri != typeFromMimeType2) {
            addExtractors(typeFromUri, arrayList);
        }
        for (int i : iArr) {
            // Codes already handled by the header or the URI are skipped here for the same reason.
            if (i != typeFromMimeType2 && i != typeFromUri) {
                addExtractors(i, arrayList);
            }
        }
        return (Extractor[]) arrayList.toArray(new Extractor[0]);
    }
}
