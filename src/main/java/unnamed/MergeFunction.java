/*
 * Acts as one two-argument function whose behaviour is picked by a state byte given at
 * construction, so one class serves many save routines. Each case casts its arguments to the types
 * it expects, and a wrong type for the chosen state throws ClassCastException. Compound values
 * come back as lists from StationActions.listOf, nested values go through Savers.save with a
 * matching saver, and single-field wrappers are unwrapped to their stored value. Some cases return
 * Boolean.FALSE for one distinguished input instead of a list.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

/**
 * The state byte fixes which conversion invoke performs. Most branches turn u into a saveable form,
 * using t as the save scope where one is needed.
 */
public final class MergeFunction implements Function2 {
   public final byte state;

   public MergeFunction(byte state) {
      this.state = state;
   }

   @Override
   public final Object invoke(Object t, Object u) {
      switch (this.state) {
         case 0: {
            // Counts upward: t of 4 gives 5; u is ignored.
            int count = (Integer) t;
            return count + 1;
         }
         case 1: {
            SavedState saved = (SavedState) u;
            // Writes each table entry's snapshot into saved.values, removing keys whose snapshot
            // is empty, then returns that map or null when it ends up empty.
            Map existingSpans = saved.values;
            ScatterTable entries = saved.entries;
            Object[] keys = entries.keys;
            Object[] values = entries.values;
            long[] metadata = entries.metadata;
            // Metadata holds one control word per group of eight slots; lastGroup is the last
            // group index visited, and a length below 2 skips the scan.
            int lastGroup = metadata.length - 2;
            // Walks the occupied slots of the table, eight control bytes per group.
            if (lastGroup >= 0) {
               int group = 0;
               while (true) {
                  long control = metadata[group];
                  // A group whose masked control word equals the constant is passed over whole
                  // without reading its slots.
                  if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                     // The shift gives 0 while group is below lastGroup and 1 at lastGroup, so
                     // earlier groups scan 8 slots and the last scans 7.
                     int slotCount = 8 - (~(group - lastGroup) >>> 31);
                     for (int slot = 0; slot < slotCount; slot++) {
                        // A slot counts as occupied when its low control byte is under 128; its
                        // index is group*8 + slot, e.g. group 2, slot 3 is index 19.
                        if ((0xffL & control) < 128L) {
                           int index = (group << 3) + slot;
                           Object key = keys[index];
                           Map existingAttributes = ((StateEntry) values[index]).snapshot();
                           if (existingAttributes.isEmpty()) {
                              existingSpans.remove(key);
                           } else {
                              existingSpans.put(key, existingAttributes);
                           }
                        }
                        // Shifting moves the next slot's byte into the low position.
                        control >>= 8;
                     }
                     // Only the last group scans fewer than 8 slots, so this ends the walk after
                     // it.
                     if (slotCount != 8) {
                        break;
                     }
                  }
                  if (group == lastGroup) {
                     break;
                  }
                  group++;
               }
            }
            return !existingSpans.isEmpty() ? existingSpans : null;
         }
         case 2:
            return u;
         case 3: {
            Object[] items = new Object[2];
            SaveScope scope = (SaveScope) t;
            // Saves the content as is and the ranges through the range-list saver, in that order.
            PipelineConfig config = (PipelineConfig) u;
            items[0] = config.content;
            items[1] = Savers.save(config.ranges, Savers.RANGE_LIST_SAVER, scope);
            return StationActions.listOf(items);
         }
         case 4:
            return ((TextAttribute) u).value;
         case 5: {
            Float[] items = new Float[2];
            // Lists the two floats in field order; the scope is not used.
            FloatPair pair = (FloatPair) u;
            items[0] = pair.first;
            items[1] = pair.second;
            return StationActions.listOf(items);
         }
         case 6: {
            Object[] items = new Object[2];
            SaveScope scope = (SaveScope) t;
            UnitPair pair = (UnitPair) u;
            // Each unit is boxed before saving with the same saver, first before second.
            TextUnit first = TextUnit.box(pair.first);
            Saver saver = Savers.UNIT_VALUE_SAVER;
            items[0] = Savers.save(first, saver, scope);
            items[1] = Savers.save(TextUnit.box(pair.second), saver, scope);
            return StationActions.listOf(items);
         }
         case 7:
            return ((FontAttribute) u).value;
         case 8: {
            Object[] items = new Object[2];
            SaveScope scope = (SaveScope) t;
            LinkValue link = (LinkValue) u;
            // The target is stored unconverted; only the styles go through the style saver.
            items[0] = link.target;
            items[1] = Savers.save(link.styles, Savers.STYLE_SAVER, scope);
            return StationActions.listOf(items);
         }
         case 9:
            return ((ShiftAttribute) u).value;
         case 10: {
            SaveScope scope = (SaveScope) t;
            List dirtyTargetAttributes = (List) u;
            // Saves each range in list order into a list presized to the input size.
            ArrayList saved = new ArrayList<>(dirtyTargetAttributes.size());
            int size = dirtyTargetAttributes.size();
            for (int index = 0; index < size; index++) {
               saved.add(Savers.save((Range) dirtyTargetAttributes.get(index), Savers.RANGE_SAVER, scope));
            }
            return saved;
         }
         case 11: {
            Integer[] items = new Integer[2];
            PackedRange range = (PackedRange) u;
            // Splits the packed long into high and low 32-bit halves; packed (3L << 32) | 7 yields
            // [3, 7].
            items[0] = (int) (range.packed >> 32);
            items[1] = (int) (range.packed & 0xffffffffL);
            return StationActions.listOf(items);
         }
         case 12: {
            Object[] items = new Object[3];
            SaveScope scope = (SaveScope) t;
            ShadowSpec shadow = (ShadowSpec) u;
            // Color and offset are boxed and saved, while the radius is stored directly, giving a
            // three-item list.
            items[0] = Savers.save(ColorValue.box(shadow.color), Savers.COLOR_SAVER, scope);
            items[1] = Savers.save(OffsetValue.box(shadow.offset), Savers.OFFSET_SAVER, scope);
            items[2] = shadow.radius;
            return StationActions.listOf(items);
         }
         case 13:
            return ((TransformAttribute) u).value;
         case 14:
            return ((IndentAttribute) u).value;
         case 15:
            return ((StyleAttribute) u).value;
         case 16:
            return ((SynthesisAttribute) u).value;
         case 17:
            return ((WeightAttribute) u).value;
         case 18: {
            SaveScope scope = (SaveScope) t;
            TextUnit value = (TextUnit) u;
            long unspecified = TextUnit.UNSPECIFIED;
            // A value equal to UNSPECIFIED saves as Boolean.FALSE; any other value becomes its
            // float value plus its saved unit type.
            return value != null && TextUnit.isSame(value.packedValue, unspecified) ? Boolean.FALSE
                    : StationActions.listOf(Float.valueOf(TextUnit.getValue(value.packedValue)), Savers.save(UnitType.box(TextUnit.getType(value.packedValue)), Savers.UNIT_TYPE_SAVER, scope));
         }
         case 19: {
            Object[] items = new Object[2];
            SaveScope scope = (SaveScope) t;
            ClickableValue clickable = (ClickableValue) u;
            items[0] = clickable.tag;
            items[1] = Savers.save(clickable.styles, Savers.STYLE_SAVER, scope);
            return StationActions.listOf(items);
         }
         case 20: {
            long packed = ((UnitType) u).packed;
            // Each of the two packed constants maps to an integer code, 0 or 1; any other type
            // saves as Boolean.FALSE.
            return UnitType.isSame(packed, 8589934592L) ? Integer.valueOf(0)
                    : UnitType.isSame(packed, 4294967296L) ? (Object) Integer.valueOf(1) : Boolean.FALSE;
         }
         case 21: {
            OffsetValue offset = (OffsetValue) u;
            // A value matching the packed constant saves as Boolean.FALSE; otherwise the two
            // 32-bit halves are read back as float bits, high half first.
            return offset != null && OffsetValue.isSame(offset.packed, 9205357640488583168L) ? Boolean.FALSE
                    : StationActions.listOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.packed >> 32))),
                    Float.valueOf(Float.intBitsToFloat((int) (offset.packed & 0xffffffffL)))});
         }
         case 22: {
            SaveScope scope = (SaveScope) t;
            Range range = (Range) u;
            Object item = range.item;
            // The instanceof chain fixes the annotation type; an item of none of the seven types
            // ends in Errors.unreachable.
            AnnotationType type;
            if (item instanceof ParagraphStyleValue) {
               type = AnnotationType.Paragraph;
            } else if (item instanceof SpanStyleValue) {
               type = AnnotationType.Span;
            } else if (item instanceof VerbatimTtsValue) {
               type = AnnotationType.VerbatimTts;
            } else if (item instanceof UrlValue) {
               type = AnnotationType.Url;
            } else if (item instanceof LinkValue) {
               type = AnnotationType.Link;
            } else if (item instanceof ClickableValue) {
               type = AnnotationType.Clickable;
            } else {
               if (!(item instanceof StringValue)) {
                  Errors.unreachable();
                  return null;
               }
               type = AnnotationType.String;
            }

            Object boxed;
            // Each ordinal case casts to the type the chain above paired with it, so the enum
            // order must stay Paragraph, Span, VerbatimTts, Url, Link, Clickable, String.
            switch (type.ordinal()) {
               case 0:
                  boxed = Savers.save((ParagraphStyleValue) item, Savers.PARAGRAPH_SAVER, scope);
                  break;
               case 1:
                  boxed = Savers.save((SpanStyleValue) item, Savers.SPAN_SAVER, scope);
                  break;
               case 2:
                  boxed = Savers.save((VerbatimTtsValue) item, Savers.VERBATIM_TTS_SAVER, scope);
                  break;
               case 3:
                  boxed = Savers.save((UrlValue) item, Savers.URL_SAVER, scope);
                  break;
               case 4:
                  boxed = Savers.save((LinkValue) item, Savers.LINK_SAVER, scope);
                  break;
               case 5:
                  boxed = Savers.save((ClickableValue) item, Savers.CLICKABLE_SAVER, scope);
                  break;
               case 6:
                  boxed = ((StringValue) item).value;
                  break;
               default:
                  Failures.unexpected();
                  return null;
            }

            // The saved form is type, converted item, start, end and tag, in that order.
            return StationActions.listOf(type, boxed, range.start, range.end, range.tag);
         }
         case 23: {
            SaveScope scope = (SaveScope) t;
            // Saves each locale item in order through the locale saver.
            List items = ((LocaleItemList) u).items;
            ArrayList saved = new ArrayList<>(items.size());
            int size = items.size();
            for (int index = 0; index < size; index++) {
               saved.add(Savers.save((LocaleItem) items.get(index), Savers.LOCALE_SAVER, scope));
            }
            return saved;
         }
         case 24:
            // Stores a locale as its BCP 47 language tag.
            return ((LocaleItem) u).locale.toLanguageTag();
         case 25: {
            Object[] items = new Object[3];
            SaveScope scope = (SaveScope) t;
            PartSpec spec = (PartSpec) u;
            float floatValue = spec.floatValue;
            // Each part is wrapped in a fresh holder and fenced before being handed to its saver;
            // cases 26 to 28 unwrap those holders again.
            FloatPart floatPart = new FloatPart();
            floatPart.value = floatValue;
            VarHandle.storeStoreFence();
            items[0] = Savers.save(floatPart, Savers.FLOAT_PART_SAVER, scope);
            int firstValue = spec.firstValue;
            FirstIntPart firstPart = new FirstIntPart();
            firstPart.value = firstValue;
            VarHandle.storeStoreFence();
            items[1] = Savers.save(firstPart, Savers.FIRST_INT_PART_SAVER, scope);
            int secondValue = spec.secondValue;
            SecondIntPart secondPart = new SecondIntPart();
            secondPart.value = secondValue;
            VarHandle.storeStoreFence();
            items[2] = Savers.save(secondPart, Savers.SECOND_INT_PART_SAVER, scope);
            return StationActions.listOf(items);
         }
         case 26:
            return ((FloatPart) u).value;
         case 27:
            return ((FirstIntPart) u).value;
         case 28:
            return ((SecondIntPart) u).value;
         // Any state above 28 unwraps a VerbatimTtsValue.
         default:
            return ((VerbatimTtsValue) u).value;
      }
   }
}
