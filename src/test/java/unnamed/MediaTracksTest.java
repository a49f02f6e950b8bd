/*
 * Unit tests for track selection and format helpers. They cover a selection that maps indexes
 * through a format group, per-track support info, resolution of audio object type codes, a
 * permutation shuffler that grows, a request builder that detects changes, and a factory whose
 * product depends on a byte selector. The helpers at the top build a selection as a dynamic proxy
 * and wrap it in a forwarding selection. Tests set the delegate and group fields directly and
 * check the mapped formats and the equality rules.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.IntStream;
import org.junit.Test;

public class MediaTracksTest {
    /**
     * Three separate format objects, compared by identity, so each group index can be traced to
     * one format.
     */
    private final TrackFormat low = new TrackFormat();
    private final TrackFormat middle = new TrackFormat();
    private final TrackFormat high = new TrackFormat();

    /** A selection of these group tracks, in this order, whose selection index 1 is selected. */
    private static MediaTrackSelection selectionOf(int... tracks) {
        // The proxy answers only the methods the forwarding selection is expected to call, and any
        // other call throws. equals is identity-based, so two proxies over the same tracks are
        // unequal.
        return (MediaTrackSelection) Proxy.newProxyInstance(MediaTrackSelection.class.getClassLoader(),
                new Class<?>[] {MediaTrackSelection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getIndexInTrackGroup": return tracks[(int) args[0]];
                        case "getSelectedIndex": return 1;
                        // Returns the position of a group index in the track list, or -1 if the
                        // list lacks it.
                        case "indexOf": return Arrays.stream(tracks).boxed().toList().indexOf(args[0]);
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    private static ForwardingTrackSelection forwarding(MediaTrackSelection delegate, FormatGroup group) {
        ForwardingTrackSelection selection = new ForwardingTrackSelection();
        selection.delegate = delegate;
        selection.trackGroup = group;
        return selection;
    }

    @Test
    public void forwardingSelectionMapsIndexesThroughItsGroup() {
        // The delegate lists group tracks 2 then 0. Position 0 is therefore high, and the selected
        // position 1 is group track 0, low.
        MediaTrackSelection delegate = selectionOf(2, 0);
        ForwardingTrackSelection selection = forwarding(delegate, new FormatGroup(low, middle, high));
        assertSame(high, selection.getFormat(0));
        assertSame(low, selection.getSelectedFormat());
        // low is group index 0, which the delegate lists at position 1. middle is index 1, which
        // the delegate does not list, hence -1.
        assertEquals(1, selection.indexOf(low));
        assertEquals(-1, selection.indexOf(middle));

        // A new group holding the same formats counts as equal, with an equal hash.
        ForwardingTrackSelection same = forwarding(delegate, new FormatGroup(low, middle, high));
        assertEquals(selection, same);
        assertEquals(selection.hashCode(), same.hashCode());
        // A group with other formats, or a different proxy over the same tracks, makes the
        // selections unequal.
        assertNotEquals(selection, forwarding(delegate, new FormatGroup(low, high)));
        assertNotEquals(selection, forwarding(selectionOf(2, 0), selection.trackGroup));
    }

    @Test
    public void trackInfoAnswersPerTrackAndComparesAllFields() {
        FormatGroup group = new FormatGroup(low, high);
        // support[0] is changed after construction. info still reading 4 shows that the
        // constructor keeps its own copy.
        int[] support = {4, 0};
        boolean[] selected = {true, false};
        TrackInfo info = new TrackInfo(group, true, support, selected);
        support[0] = 0;
        assertEquals(4, info.trackSupport[0]);
        assertTrue(info.trackSelected[0]);
        // Adaptive support holds here because the flag was passed true and the group has two
        // tracks.
        assertTrue(info.adaptiveSupported);

        TrackInfo same = new TrackInfo(new FormatGroup(low, high), true, new int[] {4, 0}, new boolean[] {true, false});
        assertEquals(info, same);
        assertEquals(info.hashCode(), same.hashCode());
        // Only the selected flags differ, and that alone makes the two infos unequal.
        assertNotEquals(info, new TrackInfo(group, true, new int[] {4, 0}, new boolean[] {false, false}));
        // One track cannot adapt, and the arrays must have one entry per track.
        assertFalse(new TrackInfo(new FormatGroup(low), true, new int[] {4}, new boolean[] {true}).adaptiveSupported);
        assertThrows(IllegalArgumentException.class, () -> new TrackInfo(group, true, new int[] {4}, new boolean[2]));
    }

    @Test
    public void audioObjectTypesResolveToEncodings() {
        // Each pair is an input code and the value resolveCode must return for it with the 0x40
        // argument.
        int[][] codes = {{2, 10}, {5, 11}, {22, 0x40000000}, {23, 15}, {29, 12}, {42, 16}, {1, 0}};
        for (int[] code : codes) {
            assertEquals(code[1], new IntRangeValidator(0x40, code[0]).resolveCode());
        }
    }

    @Test
    public void shufflerInsertsNewIndexesAndKeepsTheOldOrder() {
        // A fixed seed keeps the random insert positions repeatable from run to run.
        PermutationShuffler shuffler = new PermutationShuffler(new int[] {3, 1, 0, 2}, new Random(7));
        // insertRandom(2, 3) adds the values 2, 3 and 4. Old values of 2 and up shift by 3, so 3
        // becomes 6 and 2 becomes 5, and filtering out 2 to 4 leaves [6, 1, 0, 5].
        PermutationShuffler grown = shuffler.insertRandom(2, 3);
        // Old values 2 and 3 move up to 5 and 6, in their old order.
        assertArrayEquals(new int[] {6, 1, 0, 5}, IntStream.of(grown.order).filter(v -> v < 2 || v > 4).toArray());
        // The result is still a permutation of 0 to 6, and inverse maps each value back to its
        // position in order.
        assertArrayEquals(IntStream.range(0, 7).toArray(), IntStream.of(grown.order).sorted().toArray());
        for (int i = 0; i < grown.order.length; i++) {
            assertEquals(i, grown.inverse[grown.order[i]]);
        }
        List<String> orders = new ArrayList<>();
        // Across twenty seeds, inserting value 2 into [0, 1] must land at each of the three
        // positions at least once, so the insert position is not fixed.
        for (int seed = 0; seed < 20; seed++) {
            orders.add(Arrays.toString(new PermutationShuffler(new int[] {0, 1}, new Random(seed)).insertRandom(2, 1).order));
        }
        assertTrue(orders.contains("[2, 0, 1]") && orders.contains("[0, 2, 1]") && orders.contains("[0, 1, 2]"));
    }

    @Test
    public void requestBuilderBuildsAndReportsChanges() {
        RequestBuilder builder = new RequestBuilder();
        MediaSource source = new MediaSource() { };
        Map<String, List<String>> headers = Map.of("Content-Type", List.of("audio/mpeg"));
        builder.requestId = 9;
        builder.source = source;
        builder.headers = headers;
        // build passes each field on by reference, which assertSame checks.
        BuiltRequest request = builder.build();
        assertEquals(9, request.requestId);
        assertSame(source, request.source);
        assertSame(headers, request.headers);

        RequestBuilder layer = new RequestBuilder();
        // All-zero arguments match a fresh builder, so nothing changes and the call returns false.
        assertFalse(layer.updateIfChanged(0, 0, null, 0, 0));
        assertTrue(layer.updateIfChanged(0, 0, null, 1, -2));
        // 0x1FFFFFFFE is 1 in the high 32 bits and 0xFFFFFFFE, the 32-bit pattern of -2, in the
        // low 32 bits, matching the last two arguments.
        assertEquals(0x1FFFFFFFEL, layer.dimensions);
        // Repeating the same arguments reports no change. Each later call alters one more argument
        // (the second, then the first, then the matrix), and each call reports a change.
        assertFalse(layer.updateIfChanged(0, 0, null, 1, -2));
        assertTrue(layer.updateIfChanged(0, 7, null, 1, -2));
        assertTrue(layer.updateIfChanged(3, 7, null, 1, -2));
        assertTrue(layer.updateIfChanged(3, 7, new float[16], 1, -2));
        // The matrix is kept apart from the request's headers, so the request still builds.
        assertEquals(null, layer.build().headers);

        List<Long> applied = new ArrayList<>();
        // Records the size argument of each apply call, so the list shows which updates went
        // through.
        TimestampedState state = new TimestampedState() {
            @Override
            public void apply(Object first, Object second, long size, long offset, float[] matrix) {
                applied.add(size);
            }
        };
        // The second call repeats timestamp 100 and is not applied, while 101 is later and is
        // applied, so only 1 and 3 reach apply.
        layer.updateTimestampIfLater(state, 1, 0, null, 100);
        layer.updateTimestampIfLater(state, 2, 0, null, 100);
        layer.updateTimestampIfLater(state, 3, 0, null, 101);
        assertEquals(Arrays.asList(1L, 3L), applied);
    }

    @Test
    public void providerFactorySuppliesBothProducts() {
        // Selector 0 builds a ProviderImpl that takes the holder as is and its value from the
        // config.
        ProviderFactory implFactory = new ProviderFactory((byte) 0);
        LazyValue holder = new LazyValue(new ResolverFactory((byte) 27));
        implFactory.first = new ProviderConfig("config");
        implFactory.second = holder;
        ProviderImpl impl = (ProviderImpl) implFactory.get();
        assertSame(holder, impl.holder);
        assertEquals("config", impl.value);

        // Selector 1 rebuilds the ProviderSpec through a SpecResolver.
        ProviderSpecBuilder builder = new ProviderSpecBuilder();
        builder.callback = "custom";
        builder.cache = () -> "cached runner";
        builder.scope = "scope";
        ProviderSpec spec = new ProviderSpec(builder);
        ProviderFactory specFactory = new ProviderFactory((byte) 1);
        specFactory.first = new SpecResolver();
        specFactory.second = spec;
        ProviderSpec rebuilt = (ProviderSpec) specFactory.get();
        assertEquals(1, rebuilt.type);
        // The builder's "custom" callback is not kept and becomes SpecDefaults.DEFAULT. The runner
        // wraps what the cache supplies, the scope becomes the lifecycle, and the cache object
        // itself is carried over unchanged.
        assertSame(SpecDefaults.DEFAULT, rebuilt.callback);
        assertEquals("cached runner", ((SpecDefaults) rebuilt.runner).value);
        assertEquals("scope", rebuilt.lifecycle);
        assertSame(spec.cache, rebuilt.cache);
    }
}
