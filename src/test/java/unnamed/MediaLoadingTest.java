/*
 * Unit tests for the media loading code: an MPEG audio frame-header parser, a chunk loader that
 * can be cancelled and resumed, a reader that pulls a whole resource into a byte buffer, an empty
 * sample stream, and the sort order of sequenced items. Each test builds its objects directly. It
 * sets the public fields that the code under test reads, such as output, extractor and offsetUs.
 * It then checks results through fields of the same objects rather than through a running player.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class MediaLoadingTest {
    // MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, no padding, joint stereo.
    private static final int HEADER = 0xFFFB9064;
    /**
     * Equals Long.MIN_VALUE + 1. The chunk test passes it as the loader's second time argument and
     * expects the extractor's end time to read the same value afterwards.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    @Test
    public void decodesMpegAudioHeaders() {
        Mp3FrameHeader header = new Mp3FrameHeader();
        // Each later case flips one field of HEADER: padding bit 9, channel mode bits 7-6, version
        // bits 20-19, layer bits 18-17, bitrate index bits 15-12 or sample-rate bits 11-10.
        assertTrue(header.parseHeader(HEADER));
        assertEquals("audio/mpeg", header.layerName);
        assertEquals(128000, header.bitrate);
        assertEquals(1152, header.samplesPerFrame);
        // 144 * 128000 / 44100 is 417.96, which truncates to 417.
        assertEquals(417, header.frameSize);
        assertEquals(2, header.channels);
        // Setting the padding bit adds one byte, giving 418. Channel mode 3 is mono, so there is
        // one channel.
        assertTrue(header.parseHeader(HEADER | 1 << 9 | 3 << 6));
        assertEquals(418, header.frameSize);
        assertEquals(1, header.channels);
        // MPEG-2 Layer III: half the rate, 576 samples, 80 kbit/s at index 9.
        assertTrue(header.parseHeader(HEADER & ~(1 << 19)));
        assertEquals(22050, header.sampleRate);
        assertEquals(576, header.samplesPerFrame);
        // 72 * 80000 / 22050 truncates to 261 bytes. MPEG-2 Layer III uses half the MPEG-1 factor
        // because its frames hold half the samples.
        assertEquals(72 * 80000 / 22050, header.frameSize);
        // MPEG-1 Layer I: 288 kbit/s at index 9, frames in 4-byte slots.
        assertTrue(header.parseHeader(HEADER | 3 << 17));
        assertEquals(384, header.samplesPerFrame);
        // 12 * 288000 / 44100 truncates to 78 before the multiply, so the frame is 78 slots of 4
        // bytes, 312 bytes.
        assertEquals(12 * 288000 / 44100 * 4, header.frameSize);
    }

    @Test
    public void rejectsBadMpegAudioHeaders() {
        Mp3FrameHeader header = new Mp3FrameHeader();
        // Each line breaks one field in turn: a cleared sync bit, the reserved version 01, the
        // reserved layer 00, bitrate index 0, bitrate index 15 and the reserved sample-rate index
        // 3.
        assertFalse(header.parseHeader(HEADER & ~(1 << 21)));
        assertFalse(header.parseHeader(HEADER & ~(3 << 19) | 1 << 19));
        assertFalse(header.parseHeader(HEADER & ~(3 << 17)));
        assertFalse(header.parseHeader(HEADER & ~(15 << 12)));
        assertFalse(header.parseHeader(HEADER | 15 << 12));
        assertFalse(header.parseHeader(HEADER | 3 << 10));
    }

    @Test
    public void chunkLoadResumesWhereTheCancelledLoadStopped() throws IOException {
        // Ten bytes before the chunk, then three frames of 417 bytes.
        byte[] stream = new byte[10 + 3 * 417];
        // Each frame starts with the header word and is filled with its own index. A frame that is
        // copied twice or out of order therefore changes the bytes compared at the end.
        for (int frame = 0; frame < 3; frame++) {
            int start = 10 + frame * 417;
            Arrays.fill(stream, start + 4, start + 417, (byte) frame);
            ByteBuffer.wrap(stream).putInt(start, HEADER);
        }
        // The loader is held in an array so that the anonymous source, built before the loader,
        // can still reach it to cancel.
        ChunkLoader[] loader = new ChunkLoader[1];
        UpstreamSource source = new UpstreamSource(stream) {
            int read;

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                // read counts bytes across both loads. The cancel fires only when the running
                // total is exactly 417, the end of the first frame, so the resumed load passes
                // that total without cancelling again.
                int count = super.read(buffer, offset, length);
                read += count;
                if (read == 417) {
                    loader[0].cancelLoad();
                }
                return count;
            }
        };
        // The chunk is read from stream position 10, so the ten leading bytes never reach the
        // queue.
        loader[0] = new ChunkLoader(source, new DataSpec(null, 10, -1), new TrackFormat(), 0, null,
                7_000_000L, TIME_UNSET, 5_000_000L, 6_000_000L, 3);
        SampleQueue audio = new SampleQueue();
        loader[0].output = new ChunkOutput(new int[] {1}, new SampleQueue[] {audio});
        // The first sample is expected at exactly this 5_000_000 us.
        loader[0].offsetUs = 5_000_000L;
        loader[0].extractor = new ChunkExtractor(new Mp3Extractor());

        loader[0].load();
        // The first load stops at the cancel. loadPositionUs holds the 417 bytes read so far, and
        // only the first frame's time is in the queue.
        assertFalse(loader[0].isLoadingFinished());
        assertEquals(417, loader[0].loadPositionUs);
        assertTrue(audio.offsetChanged);
        assertEquals(2_000_000L, loader[0].extractor.startTimeUs);
        assertEquals(TIME_UNSET, loader[0].extractor.endTimeUs);
        assertEquals(Arrays.asList(5_000_000L), audio.timesUs);

        // Clearing cancelled lets the same loader load again. The exact byte comparison below
        // shows that it continues after byte 417 and does not start the chunk over.
        loader[0].cancelled = false;
        loader[0].load();
        assertTrue(loader[0].isLoadingFinished());
        // 1152 samples at 44.1 kHz last 26122 us.
        assertEquals(Arrays.asList(5_000_000L, 5_026_122L, 5_052_244L), audio.timesUs);
        // All 1251 chunk bytes, headers included, arrive exactly once and in order across the two
        // loads.
        assertArrayEquals(Arrays.copyOfRange(stream, 10, stream.length), audio.data.toByteArray());
    }

    @Test
    public void tiledImageChunkGetsOneSamplePerFurtherTile() throws IOException {
        TrackFormat format = new TrackFormat();
        format.sampleMimeType = "image/jpeg";
        format.tileRows = 2;
        format.tileColumns = 3;
        // The two time pairs both span 0 to 6_000_000 us, and the output is routed to the queue
        // with 4.
        ChunkLoader loader = new ChunkLoader(new UpstreamSource(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2}),
                new DataSpec(null, 0, -1), format, 0, null, 0, 6_000_000L, 0, 6_000_000L, 0);
        SampleQueue image = new SampleQueue();
        loader.output = new ChunkOutput(new int[] {4}, new SampleQueue[] {image});
        loader.extractor = new ChunkExtractor(new JpegExtractor());
        loader.load();
        // No offsetUs is set here, and the queue's offset is expected to stay unchanged.
        assertFalse(image.offsetChanged);
        // Six tiles (2 rows by 3 columns) over 6_000_000 us give 1_000_000 us per tile, so the
        // expected times run from 0 to 5_000_000 in steps of 1_000_000.
        assertEquals(Arrays.asList(0L, 1_000_000L, 2_000_000L, 3_000_000L, 4_000_000L, 5_000_000L), image.timesUs);
    }

    @Test
    public void streamTaskReadsTheWholeResource() throws IOException {
        byte[] resource = new byte[3000];
        for (int i = 0; i < resource.length; i++) {
            // Multiplying by 31 makes neighbouring bytes differ, so a shifted or repeated block
            // would show in the comparison.
            resource[i] = (byte) (i * 31);
        }
        StreamToBytesTask task = new StreamToBytesTask();
        task.source = new DataSpec(null);
        task.stream = new StatsDataSource(new UpstreamSource(resource));
        task.load();
        assertEquals(3000, task.stream.k);
        // The 3000 bytes fit in a 4096-byte buffer, so only the first 3000 bytes are compared.
        assertEquals(4096, task.buffer.length);
        assertArrayEquals(resource, Arrays.copyOf(task.buffer, 3000));
    }

    @Test
    public void emptyStreamReadsEndOfStream() {
        EmptySampleStream stream = new EmptySampleStream();
        DecoderInputBuffer buffer = new DecoderInputBuffer(0);
        assertTrue(stream.isReady());
        // The empty stream sets flag 4, the same flag the item helper below uses for end of
        // stream, and skips nothing.
        assertEquals(-4, stream.readData(buffer, new FormatHolder(), 0));
        assertTrue(buffer.hasFlag(4));
        assertEquals(0, stream.skipData(1_000_000L));
    }

    /**
     * The priority field carries the time, and flags is 4 for end of stream.
     */
    private static SequencedItem item(long timeUs, long sequence, boolean endOfStream) {
        SequencedItem item = new SequencedItem(0);
        item.priority = timeUs;
        item.sequence = sequence;
        item.flags = endOfStream ? 4 : 0;
        return item;
    }

    @Test
    public void itemsSortEndOfStreamLastThenByTimeThenBySequence() {
        SequencedItem end = item(0, 0, true);
        SequencedItem late = item(200, 1, false);
        SequencedItem second = item(100, 3, false);
        SequencedItem first = item(100, 2, false);
        List<SequencedItem> items = new ArrayList<>(Arrays.asList(end, late, second, first));
        // End of stream sorts last even though its time is 0. The others sort by time, and the tie
        // at 100 is broken by sequence, 2 before 3.
        Collections.sort(items);
        assertEquals(Arrays.asList(first, second, late, end), items);
        // A fresh item with the same fields compares as equal.
        assertEquals(0, first.compareTo(item(100, 2, false)));
    }
}
