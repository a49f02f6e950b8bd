/*
 * A single byte-tagged class implements many small interfaces at once. copyBytes, placeChildren,
 * layoutChildren and toString branch on the tag, while the float and long methods return fixed
 * values for every tag. It also has two composer methods that end a group and record a restart
 * lambda in its scope. A protobuf unknown-field parser stores raw wire values under their rebuilt
 * tags. Static JSON helpers check value types, key sets and ids, calling requireFailed on any
 * mismatch.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tag picks the branch in the switching methods; for example, CENTER carries 22 and
 * SPACE_BETWEEN carries 23.
 */
public final class CompositeTag implements FloatValueSpec, ByteArrayCopier, HorizontalArranger, VerticalArranger, EquivalencePolicy, DecayFloatSpec, LongTransform, ZeroFloatSource, FloatThreshold, TagContract {

    public final byte tag;

    public CompositeTag(byte tag) { this.tag = tag; }



    public static final CompositeTag TAG_0 = new CompositeTag((byte)0);

    /**
     * Returns 0 for every tag, as do interpolateFloat, evaluateFloat, combineFloats and
     * getZeroFloat; zeroLong likewise returns 0L, whatever the arguments.
     */
    @Override
    public float getFloat() {
        return 0.0f;
    }

    /**
     * Kotlin's Intrinsics.areEqual is null-safe: two nulls are equal, and null against non-null is
     * unequal.
     */
    @Override
    public final boolean equalsAny(Object actual, Object expected) {
        return Intrinsics.areEqual(actual, expected);
    }

    /**
     * Every branch treats toIndex as a count, not an end index: fromIndex 2 with toIndex 3 returns
     * the bytes at 2, 3 and 4.
     */
    @Override
    public final byte[] copyBytes(byte[] array, int fromIndex, int toIndex) {
        switch (tag) {
            // copyOfRange pads with zero bytes when fromIndex plus toIndex runs past the array's
            // end.
            case 27: return Arrays.copyOfRange(array, fromIndex, toIndex+ fromIndex);
            case 28: return Arrays.copyOfRange(array, fromIndex, toIndex + fromIndex);
        }
        // Other tags use System.arraycopy, which instead throws IndexOutOfBoundsException when
        // fromIndex plus toIndex exceeds the array length.
        byte[] buff = new byte[toIndex];
        System.arraycopy(array, fromIndex, buff, 0, toIndex);
        return buff;
    }


    public static final CompositeTag TAG_1 = new CompositeTag((byte)1);

    @Override
    public float interpolateFloat(float f, float f2, long j) {
        return 0.0f;
    }

    @Override
    public float evaluateFloat(float input, long t) {
        return 0.0f;
    }




    public static final CompositeTag TAG_2 = new CompositeTag((byte)2);

    public static final CompositeTag TAG_3 = new CompositeTag((byte)3);

    @Override
    public long zeroLong(float f) {
        return 0L;
    }

    @Override
    public float combineFloats(float f, float f2) {
        return 0.0f;
    }




    public static final CatchMediaStore STORE_8 = new CatchMediaStore((byte) 8);
    public static final CatchMediaStore STORE_9 = new CatchMediaStore((byte) 9);
    public static final CatchMediaStore STORE_10 = new CatchMediaStore((byte) 10);
    public static final CatchMediaStore STORE_11 = new CatchMediaStore((byte) 11);
    @Override
    public final long identityLong(long j) { return j; }
    @Override
    public final float getZeroFloat() { return 0.0f; }

    public static final CompositeTag START = new CompositeTag((byte)5);


    public static final CompositeTag SPACE_BETWEEN = new CompositeTag((byte)23);

    public static final CompositeTag STRUCTURAL_POLICY = new CompositeTag((byte)7);

    public static final CompositeTag CENTER = new CompositeTag((byte)22);

    @Override
    public final void placeChildren(LayoutDensity horizontally, int width, int[] placeable, int[] arrangements) {
        switch(tag) {
            case 22: ArrangementMath.placeCenter(width, placeable, arrangements, false); return;
            default: ArrangementMath.placeSpaceBetween(width, placeable, arrangements, false);
        }
    }


    @Override
    public final void layoutChildren(LayoutDensity bestDelta, int foundAt, int[] displayData, LayoutDir updatedSize, int[] updatedDisplayData) {
        switch(tag) {
            case 22:
                if (updatedSize == LayoutDir.Ltr) {
                    ArrangementMath.placeCenter(foundAt, displayData, updatedDisplayData, false);
                } else {
                    ArrangementMath.placeCenter(foundAt, displayData, updatedDisplayData, true);
                }
                return;
            default:
                if (updatedSize == LayoutDir.Ltr) {
                    ArrangementMath.placeSpaceBetween(foundAt, displayData, updatedDisplayData, false);
                } else {
                    ArrangementMath.placeSpaceBetween(foundAt, displayData, updatedDisplayData, true);
                }
        }
    }




    public static final CatchMediaStore STORE_14 = new CatchMediaStore((byte) 14);

    public static final CatchMediaStore STORE_15 = new CatchMediaStore((byte) 15);

    /**
     * Ends a composer group and records in its restart scope an EffectRestartLambda that holds
     * this, modifier and dotAlpha.
     */
    public final void updateEffect(EffectSpec modifier, boolean dotAlpha, UiComposer composer, int i) {
        composer.startGroup(1199718133);
        // modifier adds 4 when changed, else 2; dotAlpha adds 32 or 16. The second shouldRun
        // argument is false only when dirty & 19 is 18. With i at 0 and nothing changed, dirty is
        // 18, so it is false. A changed modifier gives 20, which masks to 16, so it is true.
        int dirty = i | (composer.changed(modifier) ? 4 : 2) | (composer.changedFlag(dotAlpha) ? 32 : 16);
        if (composer.shouldRun(dirty & 1, (dirty & 19) != 18)) {
            RestartScope scope = composer.endGroup();
            if (scope != null) {
                // The lambda's byte records the branch: 0 when shouldRun held, 1 after
                // skipToGroupEnd.
                EffectRestartLambda updated1 = new EffectRestartLambda((byte) 0);
                updated1.owner = this;
                updated1.spec = modifier;
                updated1.flag = dotAlpha;
                // The fence keeps the three field writes ahead of the write that makes the lambda
                // reachable from scope.block.
                VarHandle.storeStoreFence();
                scope.block = updated1;
            }
        } else {
            composer.skipToGroupEnd();
            RestartScope scope = composer.endGroup();
            if (scope != null) {
                EffectRestartLambda updated = new EffectRestartLambda((byte) 1);
                updated.owner = this;
                updated.spec = modifier;
                updated.flag = dotAlpha;
                VarHandle.storeStoreFence();
                scope.block = updated;
            }
        }
    }

    public static final SharedCallbacks CALLBACKS_21 = new SharedCallbacks((byte) 21);

    public static final CompositeTag TAG_11 = new CompositeTag((byte)11);


    public static final CompositeTag TAG_13 = new CompositeTag((byte)13);

    public static final CompositeTag TAG_14 = new CompositeTag((byte)14);

    public static final SharedCallbacks CALLBACKS_21_SECOND = new SharedCallbacks((byte) 21);
    public static final DefaultHandler DEFAULT_HANDLER = new DefaultHandler();

    /**
     * A message still holding the shared UnknownFieldStore.EMPTY first gets its own mutable store
     * with capacity 8. Added fields then never reach the shared empty instance.
     */
    public final UnknownFieldStore getUnknownFields(Object message) {
        GeneratedMessage t = (GeneratedMessage) message;
        UnknownFieldStore u = t.unknownFields;
        if (u == UnknownFieldStore.EMPTY) {
            u = new UnknownFieldStore(0, new int[8], new Object[8], true);
            t.unknownFields = u;
        }
        return u;
    }


    /**
     * Reads the field whose tag is in r.tag and stores its value in results under fieldNumber << 3
     * | wireType. It returns false only for an end-group tag met inside a group, which stops the
     * caller's loop. depth counts enclosing groups and starts at 0.
     */
    public final boolean parseUnknownField(int depth, FieldReader r, Object results) throws IOException {
        CodedReader input = (CodedReader) r.input;
        int wireTag = r.tag;
        // For example, tag 26 splits into field 3 (26 >>> 3) and wire type 2 (26 & 7), a
        // length-delimited field read as bytes.
        int fieldNumber = wireTag >>> 3;
        switch (wireTag & 7) {
            case 0:
                r.requireWireType(0);
                long varint = input.readVarint64();
                ((UnknownFieldStore) results).storeField(fieldNumber << 3, varint);
                return true;
            case 1:
                r.requireWireType(1);
                long l = input.readFixed64();
                ((UnknownFieldStore) results).storeField(fieldNumber << 3 | 1, l);
                return true;
            case 2:
                ByteChunk bytes = r.readBytes();
                ((UnknownFieldStore) results).storeField(fieldNumber << 3 | 2, bytes);
                return true;
            // Start-group: the group's fields go into a nested store through recursion, until
            // nextField returns Integer.MAX_VALUE or a nested end-group stops the loop.
            case 3:
                UnknownFieldStore messages = new UnknownFieldStore(0, new int[8], new Object[8], true);
                int endTag = fieldNumber << 3 | 0x4;
                int depth2 = depth+1;
                // The hundredth nested level throws before any of its fields are read.
                if (depth2 >= 100) {
                    throw new InvalidMessageException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                }
                while (r.nextField() != Integer.MAX_VALUE) {
                    if (!parseUnknownField(depth2, r, messages)) break;
                }
                // The loop can also end at Integer.MAX_VALUE, so the current tag must be this
                // group's own end tag. The nested store is frozen before it is stored.
                if (endTag == r.tag) {
                    if (messages.mutable) {
                        messages.mutable = false;
                    }
                    ((UnknownFieldStore) results).storeField(fieldNumber << 3 | 0x3, messages);
                    return true;
                }
                throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
            case 4:
                // At depth 0 there is no open group to close, so this is an error. Inside a group,
                // the caller checks the tag.
                if (depth != 0) return false;
                throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
            case 5:
                r.requireWireType(5);
                int fixed = input.readFixed32();
                ((UnknownFieldStore) results).storeField(fieldNumber << 3 | 0x5, fixed);
                return true;
        }
        // Wire types 6 and 7 reach here.
        throw InvalidMessageException.invalidWireType();
    }

    /**
     * Emits a spacer with a draw modifier built from a remembered block that captures drawable.
     * The block is rebuilt only when drawable changed or nothing is remembered yet.
     */
    public final void drawDrawable(Drawable drawable, UiComposer composer, int changed) {
        composer.startGroup(257732500);
        int dirty = changed | (composer.changed(drawable) ? 4 : 2);
        // With changed at 0 and an unchanged drawable, dirty is 2, so the second argument is
        // false.
        if (composer.shouldRun(dirty & 1, (dirty & 3) != 2)) {
            UiModifier modifier = Modifiers.combine(EmptyModifier.INSTANCE, LayoutPresets.FULL);
            boolean drawableChanged = composer.changed(drawable);
            Object remembered = composer.rememberedValue();
            if (drawableChanged || remembered == ComposerSentinel.EMPTY) {
                CapturingLambda drawBlock = new CapturingLambda((byte) 29);
                remembered = drawBlock;
                drawBlock.capture = drawable;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            MaterialViews.spacer(CoreFunctions.drawModifier(modifier, (DrawBlock) remembered), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endGroup();
        if (scope != null) {
            RestartLambda restart = new RestartLambda((byte) 29);
            restart.owner = this;
            restart.argument = drawable;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    @Override
    public final String toString() {
        switch (tag) {
            case 5:
                return "Start";
            case 7:
                return "StructuralEqualityPolicy";
            case 22:
                return "Arrangement#Center";
            case 23:
                return "Arrangement#SpaceBetween";
            default:
                // Tags without a case fall back to Object's class-name-and-hash form.
                return super.toString();
        }
    }

    /**
     * Reads "mode" and "ascending" into a SortSetting: a mode matching a SortMode name with
     * ascending false gives descending true. No matching name ends in StateChecks.fail; a
     * non-Boolean ascending ends in requireFailed.
     */
    public static SortSetting parseSort(JSONObject object) {
        try {
            EntryIterator iterator = new EntryIterator(SortMode.getEntries());
            SortMode mode = null;
            while (iterator.hasNext()) {
                SortMode candidate = (SortMode) iterator.next();
                // Names match exactly, case included, and the first match wins. getString runs on
                // each pass, so a non-string mode fails at the first comparison.
                if (Intrinsics.areEqual(candidate.name(), getString(object, "mode"))) {
                    mode = candidate;
                    break;
                }
            }
            if (mode != null) {
                Object ascending = object.get("ascending");
                if (ascending instanceof Boolean) {
                    boolean ascendingValue = (Boolean) ascending;
                    SortSetting spec = new SortSetting(0);
                    spec.mode = mode;
                    spec.descending = !ascendingValue;
                    return spec;
                }
                SharedCallbacks.requireFailed("Failed requirement.");
                return null;
            }
            StateChecks.fail("Unknown sort mode");
            return null;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public static String parseId(JSONObject object) {
        String id = getString(object, "id");
        // "a/b" and "  " are both rejected.
        if (!TextChecks.isBlank(id) && !TextChecks.containsChar(id, '/')) {
            return id;
        }
        SharedCallbacks.requireFailed("Failed requirement.");
        return null;
    }

    // Every entry must be a distinct string contained in knownIds.
    public static ArrayList parseKnownIds(JSONArray array, LinkedHashSet knownIds) {
        // Order follows the array. An empty array passes both checks and yields an empty list.
        ArrayList ids = parseStrings(array);
        requireDistinct(ids);
        if (!ids.isEmpty()) {
            int size = ids.size();
            for (int i = 0; i < size; i++) {
                if (!knownIds.contains(ids.get(i))) {
                    SharedCallbacks.requireFailed("Failed requirement.");
                    return null;
                }
            }
        }
        return ids;
    }

    /**
     * Passes only when the object's key set equals the given keys as a set. Order is ignored, a
     * repeated name counts once, and any extra or missing key fails. For an object with keys id
     * and mode, ("mode", "id") passes and ("id") fails.
     */
    public static void requireExactKeys(JSONObject object, String... keys) {
        Iterator keyIterator = object.keys();
        Iterator iterator = ((OnceSequence) Sequences.asSequence(keyIterator)).iterator();
        Set found;
        if (!iterator.hasNext()) {
            found = EmptySet.INSTANCE;
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                found = Collections.singleton(first);
            } else {
                LinkedHashSet all = new LinkedHashSet<>();
                all.add(first);
                while (iterator.hasNext()) {
                    all.add(iterator.next());
                }
                found = all;
            }
        }
        if (found.equals(ArrayUtils.toSet(keys))) {
            return;
        }
        SharedCallbacks.requireFailed("Failed requirement.");
    }

    public static void requireDistinct(ArrayList list) {
        // [a, b, a] has size 3 but its set has size 2, so it fails.
        if (list.size() == CollectionUtils.toSet(list).size()) {
            return;
        }
        SharedCallbacks.requireFailed("Failed requirement.");
    }

    /**
     * A missing key throws JSONException, rethrown unchecked. A present non-string value,
     * including JSONObject.NULL, goes to requireFailed.
     */
    public static String getString(JSONObject object, String key) {
        try {
            Object value = object.get(key);
            if (value instanceof String) {
                return (String) value;
            }
            SharedCallbacks.requireFailed("Failed requirement.");
            return null;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public static ArrayList parseStrings(JSONArray array) {
        try {
            int length = array.length();
            ArrayList list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                Object value = array.get(i);
                // The first non-string element stops the parse at requireFailed.
                if (!(value instanceof String)) {
                    SharedCallbacks.requireFailed("Failed requirement.");
                    return null;
                }
                list.add((String) value);
            }
            return list;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it cannot fail and the exception leaves unchanged. Callers
        // write throw rethrow(e), so the compiler sees the path end.
        throw (T) thrown;
    }
}
