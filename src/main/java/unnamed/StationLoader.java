/*
 * Packs thirteen small suspend bodies into one class, chosen by kind: swapping a job in a holder,
 * comparing thresholds, pruning stored providers, rebuilding an entry list, querying stations by
 * URL or by search fields, looking up a session, copying an HTTP response into a file, and writing
 * preference values. Callers go through invoke, which calls create to build a fresh instance
 * carrying the same captured value and then runs invokeSuspend on it once. For most kinds the
 * invoke argument becomes the receiver. Kinds 4, 5 and 7 ignore that argument and keep the
 * receiver fixed when the instance was built.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.glance.session.SessionWorker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class StationLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   // Selects which of the bundled lambda bodies this instance runs.
   public final byte kind;
   /**
    * Per-kind value fixed at construction, such as the job holder, threshold, known provider set,
    * search query or target file; create passes it unchanged to the new instance.
    */
   public final Object captured;
   /**
    * The argument handed to invoke for most kinds; for kinds 4, 5 and 7 it is the source or
    * connection given to the two-value constructor and is carried over by create.
    */
   public Object receiver;

   /**
    * Used by kinds 4, 5 and 7, whose receiver is known when the instance is built rather than
    * supplied by invoke.
    */
   public StationLoader(Object first, Object second, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.receiver = first;
      this.captured = second;
   }

   /**
    * Leaves receiver null; create assigns it from the invoke argument before invokeSuspend reads
    * it.
    */
   public StationLoader(Object captured, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object argument, Object completion) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            return ((StationLoader)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(unit);
         case 1:
            return ((StationLoader)this.create((Continuation)completion, (Candidate)argument)).invokeSuspend(unit);
         case 2:
            return ((StationLoader)this.create((Continuation)completion, (MutablePreferences)argument)).invokeSuspend(unit);
         case 3:
            return ((StationLoader)this.create((Continuation)completion, (EntryList)argument)).invokeSuspend(unit);
         case 4:
            return ((StationLoader)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(unit);
         case 5:
            return ((StationLoader)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(unit);
         case 6:
            return ((StationLoader)this.create((Continuation)completion, (SessionRegistry)argument)).invokeSuspend(unit);
         // Kinds 7 through 12 discard the body's result and always hand back Unit to the caller.
         case 7:
            ((StationLoader)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(unit);
            return unit;
         case 8:
            ((StationLoader)this.create((Continuation)completion, (MutablePreferences)argument)).invokeSuspend(unit);
            return unit;
         case 9:
            ((StationLoader)this.create((Continuation)completion, (MutablePreferences)argument)).invokeSuspend(unit);
            return unit;
         case 10:
            ((StationLoader)this.create((Continuation)completion, (MutablePreferences)argument)).invokeSuspend(unit);
            return unit;
         case 11:
            ((StationLoader)this.create((Continuation)completion, (MutablePreferences)argument)).invokeSuspend(unit);
            return unit;
         default:
            ((StationLoader)this.create((Continuation)completion, (MutablePreferences)argument)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      byte kind = this.kind;
      switch (kind) {
         case 0: {
            StationLoader loader = new StationLoader((JobHolder)this.captured, completion, (byte)0);
            loader.receiver = value;
            return loader;
         }
         case 1: {
            StationLoader loader = new StationLoader((Threshold)this.captured, completion, (byte)1);
            loader.receiver = value;
            return loader;
         }
         case 2: {
            StationLoader loader = new StationLoader((Set)this.captured, completion, (byte)2);
            loader.receiver = value;
            return loader;
         }
         case 3: {
            StationLoader loader = new StationLoader((EntryConfig)this.captured, completion, (byte)3);
            loader.receiver = value;
            return loader;
         }
         // Kinds 4 and 5 ignore value and reuse this instance's receiver, so the station source
         // must be supplied at construction.
         case 4:
            return new StationLoader((TrackSource)this.receiver, (String)this.captured, completion, (byte)4);
         case 5:
            return new StationLoader((TrackSource)this.receiver, (StationQuery)this.captured, completion, (byte)5);
         case 6: {
            StationLoader loader = new StationLoader((SessionWorker)this.captured, completion, (byte)6);
            loader.receiver = value;
            return loader;
         }
         case 7:
            return new StationLoader((HttpURLConnection)this.receiver, (File)this.captured, completion, (byte)7);
         case 8: {
            StationLoader loader = new StationLoader((PlaybackStore)this.captured, completion, (byte)8);
            loader.receiver = value;
            return loader;
         }
         case 9: {
            StationLoader loader = new StationLoader((SleepTimerFreePosition)this.captured, completion, (byte)9);
            loader.receiver = value;
            return loader;
         }
         case 10: {
            StationLoader loader = new StationLoader((ZoomMode)this.captured, completion, (byte)10);
            loader.receiver = value;
            return loader;
         }
         case 11: {
            StationLoader loader = new StationLoader((VideoSizeMode)this.captured, completion, (byte)11);
            loader.receiver = value;
            return loader;
         }
         // Any kind outside 0 to 11 lands here and is rebuilt as kind 12, so an unknown kind
         // behaves as the display-mode writer.
         default: {
            StationLoader loader = new StationLoader((DisplayMode)this.captured, completion, (byte)12);
            loader.receiver = value;
            return loader;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         Unit unit = Unit.INSTANCE;
         switch (this.kind) {
            case 0: {
               ResultKt.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope)this.receiver;
               JobHolder holder = (JobHolder)this.captured;
               // Empties the holder's slot and hands the job that was there, possibly null, to the
               // new block so that block can deal with it.
               Job previous = (Job)holder.job.getAndSet(null);
               // Returns true only if the slot was still empty when the new job is stored; if
               // another caller filled it after the getAndSet, compareAndSet fails and false is
               // returned while the launched job keeps running unstored.
               return holder.job.compareAndSet(null, Launcher.launch(scope, null, new SuspendBlock(previous, holder, null, (byte)3), 3));
            }
            case 1: {
               Candidate candidate = (Candidate)this.receiver;
               ResultKt.throwOnFailure(result);
               // True only when the candidate is a Threshold whose value is at most the captured
               // one: with a captured 10, a candidate of 10 gives true, and 11 or any other
               // candidate gives false.
               return (!(candidate instanceof Threshold) || ((Threshold)candidate).value > ((Threshold)this.captured).value) ? false : true;
            }
            case 2: {
               ResultKt.throwOnFailure(result);
               MutablePreferences prefs = (MutablePreferences)this.receiver;
               // With no stored provider set the preferences are returned unchanged.
               Set providers = (Set)prefs.get(ProviderKeys.PROVIDERS);
               if (providers != null) {
                  Set known = (Set)this.captured;
                  ArrayList removed = new ArrayList<>();
                  for (Object provider : providers) {
                     if (!known.contains((String)provider)) {
                        removed.add(provider);
                     }
                  }

                  // Example: stored {a, b, c} with known {a, c} gives removed [b]; the stored set
                  // becomes {a, c} and the "provider:b" key is dropped.
                  if (!removed.isEmpty()) {
                     Map current = prefs.asMap();
                     // Edits go to a copy of the current map, and the result is wrapped in a new
                     // preferences object; when nothing was removed the original object is
                     // returned as is.
                     MutablePreferences editor = new MutablePreferences(new LinkedHashMap<>(current), false);
                     editor.set(ProviderKeys.PROVIDERS, CollectionOps.minus(providers, removed));
                     int size = removed.size();
                     int index = 0;
                     while (index < size) {
                        String name = (String)removed.get(index);
                        index++;
                        // Each pruned provider also loses its per-provider entry, so no orphaned
                        // "provider:" keys stay behind.
                        editor.remove(TagFactory.of("provider:" + name));
                     }

                     Map edited = editor.asMap();
                     prefs = new MutablePreferences(new LinkedHashMap<>(edited), true);
                  }
               }

               return prefs;
            }
            case 3: {
               ResultKt.throwOnFailure(result);
               EntryList list = (EntryList)this.receiver;
               // Obtains a builder from the list; when the list differs from the builder's default
               // instance it is merged in, so the builder starts from the current contents.
               MessageBuilder builder = (MessageBuilder)list.dynamicMethod(5);
               if (!builder.defaultInstance.equals(list)) {
                  builder.ensureMutable();
                  MessageBuilder.merge(builder.message, list);
               }

               EntryConfig config = (EntryConfig)this.captured;
               MessageBuilder entries = (EntryListOrBuilder)builder;
               // Count is read and written back, so it survives while the items are replaced.
               int count = ((EntryList)entries.message).getCount();
               // ensureMutable runs before every setter here and below, since the builder's
               // message must be writable before it is changed.
               entries.ensureMutable();
               ((EntryList)entries.message).setCount(count);
               entries.ensureMutable();
               ((EntryList)entries.message).clearItems();
               // Rebuilds the items from the config's map in its iteration order, keeping only
               // values found in enabledValues: with values {A to 1, B to 2} and enabled {2}, the
               // list ends up with the single item B = 2.
               for (Map.Entry entry : (Set<Map.Entry>)config.values.entrySet()) {
                  EntryKey key = (EntryKey)entry.getKey();
                  int value = ((Number)entry.getValue()).intValue();
                  if (config.enabledValues.contains(new Integer(value))) {
                     MessageBuilder item = EntryItem.newBuilder();
                     item.ensureMutable();
                     ((EntryItem)item.message).setKey(key);
                     item.ensureMutable();
                     ((EntryItem)item.message).setValue(value);
                     entries.ensureMutable();
                     ((EntryList)entries.message).addItem((EntryItem)item.build());
                  }
               }

               return entries.build();
            }
            case 4: {
               ResultKt.throwOnFailure(result);
               TrackSource source = (TrackSource)this.receiver;
               // The URL is trimmed before it goes into the query, so stray spaces from user input
               // do not break the lookup.
               String url = StringsJVM.trim((String)this.captured).toString();
               List params = ListFactory.listOf(new QueryParam("url", url));
               // Queries the by-URL path and keeps only the first parsed station, so several
               // matches collapse to one.
               return ListOps.firstOrNull(TrackSource.parseStations(source.url("/json/stations/byurl?".concat(source.query(params)))));
            }
            case 5: {
               ResultKt.throwOnFailure(result);
               TrackSource source = (TrackSource)this.receiver;
               StationQuery query = (StationQuery)this.captured;
               QueryParam nameParam = new QueryParam("name", StringsJVM.trim(query.name).toString());
               String tags = StringsJVM.trim(query.tags).toString();
               // A blank tag string means no tagList parameter at all.
               if (StringsJVM.isBlank(tags)) {
                  tags = null;
               }

               QueryParam tagParam;
               if (tags != null) {
                  // Example: tags "rock , ,jazz" split into "rock ", " " and "jazz", trim to
                  // "rock", "" and "jazz", and join as "rock,jazz"; a string such as ",," yields
                  // an empty tagList that the blank filter below removes.
                  Iterable parts = StringsJVM.split(tags, new String[]{","});
                  ArrayList trimmed = new ArrayList<>(IterableOps.collectionSizeOrDefault(parts));
                  for (String part : (Iterable<String>)parts) {
                     trimmed.add(StringsJVM.trim(part).toString());
                  }

                  ArrayList nonEmpty = new ArrayList<>();
                  int size = trimmed.size();
                  int index = 0;
                  while (index < size) {
                     Object tag = trimmed.get(index);
                     index++;
                     if (((String)tag).length() > 0) {
                        nonEmpty.add(tag);
                     }
                  }

                  tagParam = new QueryParam("tagList", ListOps.joinToString(nonEmpty, ",", null, null, null, 62));
               } else {
                  tagParam = null;
               }

               CountryInfo country = query.country;
               QueryParam countryParam;
               // A non-blank country code wins over the name; otherwise the country is sent by
               // name, even if that name is itself blank, in which case the filter drops it.
               if (country != null) {
                  String code = country.code;
                  if (!StringsJVM.isBlank(code)) {
                     countryParam = new QueryParam("countrycode", code);
                  } else {
                     countryParam = new QueryParam("country", country.name);
                  }
               } else {
                  countryParam = null;
               }

               CountryInfo language = query.language;
               QueryParam languageParam;
               if (language != null) {
                  languageParam = new QueryParam("language", language.name);
               } else {
                  languageParam = null;
               }

               QueryParam orderParam = new QueryParam("order", query.order.key);
               QueryParam reverseParam = new QueryParam("reverse", String.valueOf(query.reverse));
               // The query flag is inverted: showBroken false sends hidebroken=true.
               QueryParam hideBrokenParam = new QueryParam("hidebroken", String.valueOf(!query.showBroken));
               Number bitrateMin = query.bitrateMin;
               QueryParam bitrateMinParam;
               if (bitrateMin != null) {
                  bitrateMinParam = new QueryParam("bitrateMin", String.valueOf(bitrateMin.intValue()));
               } else {
                  bitrateMinParam = null;
               }

               Number bitrateMax = query.bitrateMax;
               QueryParam bitrateMaxParam = null;
               if (bitrateMax != null) {
                  bitrateMaxParam = new QueryParam("bitrateMax", String.valueOf(bitrateMax.intValue()));
               }

               int offset = query.offset;
               // A negative offset is sent as 0, e.g. offset -5 becomes "0"; the page size is
               // always 50.
               int safeOffset = offset < 0 ? 0 : offset;
               QueryParam[] candidates = new QueryParam[]{
                  nameParam, tagParam, countryParam, languageParam, orderParam, reverseParam, hideBrokenParam, bitrateMinParam, bitrateMaxParam,
                  new QueryParam("offset", String.valueOf(safeOffset)), new QueryParam("limit", String.valueOf(50))
               };
               ArrayList present = new ArrayList<>();
               // The bound 11 is the length of the candidate array; adding a parameter there needs
               // this count raised too, or the last entries are skipped.
               for (int index = 0; index < 11; index++) {
                  QueryParam param = candidates[index];
                  if (param != null) {
                     present.add(param);
                  }
               }

               // Parameters with blank values are not sent.
               ArrayList filtered = new ArrayList<>();
               int size = present.size();
               int index = 0;
               while (index < size) {
                  Object param = present.get(index);
                  index++;
                  if (!StringsJVM.isBlank((CharSequence)((QueryParam)param).value)) {
                     filtered.add(param);
                  }
               }

               // Returns the full parsed result of the search request rather than a single
               // station.
               return TrackSource.parseStations(source.url("/json/stations/search?".concat(source.query(filtered))));
            }
            case 6: {
               ResultKt.throwOnFailure(result);
               SessionRegistry registry = (SessionRegistry)this.receiver;
               // Looks up the session stored under the worker's u field.
               String key = ((SessionWorker)this.captured).u;
               return (SessionData)registry.sessions.get(key);
            }
            case 7: {
               ResultKt.throwOnFailure(result);
               // Copies the connection's response body into the file; FileOutputStream on a File
               // replaces any existing contents.
               InputStream input = ((HttpURLConnection)this.receiver).getInputStream();
               File file = (File)this.captured;
               try {
                  FileOutputStream output = new FileOutputStream(file);
                  try {
                     // Reads up to 8192 bytes at a time, writing exactly the count read; read
                     // returns -1 at end of stream, which ends the loop.
                     byte[] buffer = new byte[8192];
                     while (true) {
                        // Checks the coroutine context before each chunk, so cancellation is seen
                        // between chunks of a long download instead of only at the end.
                        RuntimeHelpers.ensureActive(this.getContext());
                        int read = input.read(buffer);
                        if (read == -1) {
                           break;
                        }

                        output.write(buffer, 0, read);
                     }
                  } catch (Throwable e) {
                     // On any error the stream is closed together with that error and the error is
                     // rethrown; the input is handled the same way by the outer block.
                     RuntimeHelpers.closeFinally(output, e);
                     throw e;
                  }

                  // Output is closed before input, and both are closed only on the success path
                  // here.
                  output.close();
               } catch (Throwable e) {
                  RuntimeHelpers.closeFinally(input, e);
                  throw e;
               }

               input.close();
               return unit;
            }
            case 8: {
               MutablePreferences prefs = (MutablePreferences)this.receiver;
               ResultKt.throwOnFailure(result);
               EmptyList empty = EmptyList.INSTANCE;
               // Resets browsing to an empty stack and empty item lists titled "Stations" and
               // removes query, filter, selection and scroll position, all in the receiver itself.
               prefs.set(PrefKeys.BROWSE_STACK, PlaybackStore.encodeStack(empty));
               prefs.remove(PrefKeys.BROWSE_QUERY);
               prefs.remove(PrefKeys.BROWSE_FILTER);
               prefs.remove(PrefKeys.SELECTED_ID);
               prefs.remove(PrefKeys.SELECTED_URL);
               prefs.set(PrefKeys.BROWSE_TITLE, "Stations");
               prefs.set(PrefKeys.BROWSE_ITEMS, PlaybackStore.encodeList(empty));
               prefs.set(PrefKeys.VISIBLE_ITEMS, PlaybackStore.encodeList(empty));
               prefs.remove(PrefKeys.SCROLL_INDEX);
               prefs.remove(PrefKeys.SCROLL_OFFSET);
               return unit;
            }
            case 9: {
               MutablePreferences prefs = (MutablePreferences)this.receiver;
               ResultKt.throwOnFailure(result);
               SleepTimerFreePosition position = (SleepTimerFreePosition)this.captured;
               // Both fractions are clamped to 0..1 before storing, e.g. x 1.3 is saved as 1.0 and
               // y -0.2 as 0.0.
               float clampedX = RangeUtil.coerceIn(position.xFraction, 0.0F, 1.0F);
               prefs.set(PrefKeys.SLEEP_TIMER_X, new Float(clampedX));
               float clampedY = RangeUtil.coerceIn(position.yFraction, 0.0F, 1.0F);
               prefs.set(PrefKeys.SLEEP_TIMER_Y, new Float(clampedY));
               return unit;
            }
            case 10: {
               MutablePreferences prefs = (MutablePreferences)this.receiver;
               ResultKt.throwOnFailure(result);
               // Stores the constant's name(), so renaming a constant leaves earlier saved values
               // not matching any constant; kinds 11 and 12 store their modes the same way.
               prefs.set(PrefKeys.ZOOM_MODE, ((ZoomMode)this.captured).name());
               return unit;
            }
            case 11: {
               MutablePreferences prefs = (MutablePreferences)this.receiver;
               ResultKt.throwOnFailure(result);
               prefs.set(PrefKeys.VIDEO_SIZE_MODE, ((VideoSizeMode)this.captured).name());
               return unit;
            }
            default: {
               MutablePreferences prefs = (MutablePreferences)this.receiver;
               ResultKt.throwOnFailure(result);
               prefs.set(PrefKeys.DISPLAY_MODE, ((DisplayMode)this.captured).name());
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, checked ones such as the IOException from the file copy included,
         // leaves unchanged without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The type parameter is erased, so this cast does nothing at run time and the original
      // throwable is thrown as is; the method never returns, and the RuntimeException return type
      // only lets callers write throw.
      throw (T)thrown;
   }
}
