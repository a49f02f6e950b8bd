/*
 * A two-argument suspend lambda whose behaviour depends on variant. Variant 0 receives a coroutine
 * scope and launches two child coroutines in it: one built from the importer, source and options,
 * and one from the importer and a Function0. Every other variant receives MutablePreferences and
 * folds an ImportData into the stored station library. It either replaces that library or merges
 * into it, according to an ImportRequest, writes the combined state back under PreferenceKeys and
 * hands the resulting ImportResult to a ResultHolder. invoke goes through create, which makes a
 * fresh instance carrying the receiver in result, and then runs invokeSuspend on it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ListMergeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver of the lambda, either a CoroutineScope or MutablePreferences, set by create before
     * invokeSuspend reads it.
     */
    public Object result;
    /**
     * 0 selects the scope-launching path; create turns any other value into 1, the preferences
     * path.
     */
    public final byte variant;
    /**
     * The meaning of the four args depends on variant. For 0 they are StationImporter,
     * ImportSource, ImportOptions and a Function0. Otherwise they are ImportData, PlaybackStore,
     * ImportRequest and the ResultHolder that receives the result.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public ListMergeCoroutine(Object obj, Object obj2, Object obj3, Object obj4, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so result on this instance is left
        // untouched. Variant 0 returns whatever invokeSuspend returns, while the other path
        // discards it and returns Unit.
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                return ((ListMergeCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
            default:
                MutablePreferences store = (MutablePreferences) obj;
                ((ListMergeCoroutine) create((Continuation) obj2, store)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * The receiver passed as obj becomes result of the new instance; the casts throw
     * ClassCastException if the args do not match the types the variant expects.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte b = this.variant;
        Object obj2 = this.fourthArg;
        Object obj3 = this.thirdArg;
        Object obj4 = this.secondArg;
        Object obj5 = this.firstArg;
        switch (b) {
            case 0:
                ListMergeCoroutine suspendLambda = new ListMergeCoroutine((StationImporter) obj5, (ImportSource) obj4, (ImportOptions) obj3, (Function0) obj2, continuation, (byte) 0);
                suspendLambda.result = obj;
                return suspendLambda;
            default:
                ListMergeCoroutine flowCollectorCoroutine = new ListMergeCoroutine((ImportData) obj5, (PlaybackStore) obj4, (ImportRequest) obj3, (ResultHolder) obj2, continuation, (byte) 1);
                flowCollectorCoroutine.result = obj;
                return flowCollectorCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.variant;
        Object obj6 = this.fourthArg;
        Object obj7 = this.thirdArg;
        Object obj8 = this.firstArg;
        switch (b) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.result;
                // Both children are launched in the same scope with identical extra arguments; the
                // value returned by the second launch is what invoke returns for variant 0.
                Launcher.launch(coroutineScope, null, new ImportStationsCoroutine((StationImporter) obj8, (ImportSource) this.secondArg, (ImportOptions) obj7, null, (byte) 7), 3);
                return Launcher.launch(coroutineScope, null, new SuspendTaskHost((StationImporter) obj8, (Function0) obj6, null, (byte) 5), 3);
            default:
                MutablePreferences keyPreferenceStore = (MutablePreferences) this.result;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ImportData importData = (ImportData) obj8;
                // A missing STATIONS entry is read as the empty string, so parseTracks always
                // receives a string.
                String str6 = (String) keyPreferenceStore.get(PreferenceKeys.STATIONS);
                if (str6 == null) {
                    str6 = "";
                }
                List<Station> parseTracks = PlaybackStore.parseTracks(str6);
                // The stored sort settings are read for both paths but used only by the merge
                // path; Replace takes its sorts from the import.
                SortSetting parseSortOrder = PlaybackStore.parseSortOrder((String) keyPreferenceStore.get(PreferenceKeys.STATION_SORT));
                SortSetting parseSortOrder2 = PlaybackStore.parseSortOrder((String) keyPreferenceStore.get(PreferenceKeys.TRACK_SORT));
                List<String> parseStringList = PlaybackStore.parseStringList((String) keyPreferenceStore.get(PreferenceKeys.PINNED_IDS));
                List<String> parseStringList2 = PlaybackStore.parseStringList((String) keyPreferenceStore.get(PreferenceKeys.HIDDEN_IDS));
                List<StationSorter> parseStations = PlaybackStore.parseStations((String) keyPreferenceStore.get(PreferenceKeys.SORTERS));
                List<String> parseStringList3 = PlaybackStore.parseStringList((String) keyPreferenceStore.get(PreferenceKeys.SORT_KEYS));
                // These getClass calls only force a NullPointerException if a parsed list, the
                // import data or the request is null.
                parseStringList3.getClass();
                ImportRequest importRequest = (ImportRequest) obj7;
                importData.getClass();
                Iterable<Station> iterable = importData.stations;
                PlaylistBundle orderedPlaylists2 = importData.playlists;
                parseTracks.getClass();
                parseStringList.getClass();
                parseStringList2.getClass();
                importRequest.getClass();
                // Any request other than Replace, compared by identity, takes the merge path
                // below.
                if (importRequest == ImportRequest.Replace) {
                    // Replace: take the imported data, keeping only sorter entries that point at imported stations.
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    for (Station station : iterable) {
                        linkedHashSet.add(station.id);
                    }
                    // Stored sorters are reused only when the import brings no playlist bundle.
                    // Each keeps its other fields, but its stationIds are cut down, in order, to
                    // imported ids, so [a, x, b] with imported {a, b} becomes [a, b]. The stored
                    // sort keys then become the tabs. An imported bundle is taken as it is.
                    if (orderedPlaylists2 == null) {
                        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(parseStations));
                        Iterator it2 = parseStations.iterator();
                        while (it2.hasNext()) {
                            StationSorter sorter = (StationSorter) it2.next();
                            Iterable iterable2 = sorter.stationIds;
                            ArrayList arrayList3 = new ArrayList();
                            Iterator it3 = iterable2.iterator();
                            while (it3.hasNext()) {
                                Object next = it3.next();
                                if (linkedHashSet.contains((String) next)) {
                                    arrayList3.add(next);
                                }
                            }
                            arrayList2.add(StationSorter.copy(sorter, null, arrayList3, null, 11));
                        }
                        orderedPlaylists2 = new PlaylistBundle(arrayList2, parseStringList3);
                    }
                    // Everything but the playlists comes straight from the import, including both
                    // sort settings and both order lists.
                    ImportResult result2 = new ImportResult(importData.stations, importData.stationSort, importData.favoriteSort, importData.stationOrder, importData.favoriteOrder, orderedPlaylists2);
                    Preferences.Key stationsKey = PreferenceKeys.STATIONS;
                    List<Station> list2 = result2.stations;
                    // The write-back from here to the return mirrors the one at the end of the
                    // merge path, so a change to the stored format has to be made in both places.
                    keyPreferenceStore.set(stationsKey, PlaybackStore.tracksToJson(list2));
                    Preferences.Key stationSortKey = PreferenceKeys.STATION_SORT;
                    SortSetting sortSettings = result2.stationSort;
                    // A sort setting is stored as the mode's enum name, a colon and true or false;
                    // a descending setting for a mode named M becomes "M:true".
                    keyPreferenceStore.set(stationSortKey, sortSettings.mode.name() + ":" + sortSettings.descending);
                    Preferences.Key trackSortKey = PreferenceKeys.TRACK_SORT;
                    SortSetting sortSettings2 = result2.favoriteSort;
                    keyPreferenceStore.set(trackSortKey, sortSettings2.mode.name() + ":" + sortSettings2.descending);
                    // PINNED_IDS receives stationOrder and HIDDEN_IDS receives favoriteOrder.
                    keyPreferenceStore.set(PreferenceKeys.PINNED_IDS, PlaybackStore.stringsToJson(result2.stationOrder));
                    keyPreferenceStore.set(PreferenceKeys.HIDDEN_IDS, PlaybackStore.stringsToJson(result2.favoriteOrder));
                    keyPreferenceStore.set(PreferenceKeys.SORTERS, PlaybackStore.stationsToJson(result2.playlists.playlists));
                    // SORT_KEYS is derived rather than copied: it holds the ids of the SortKey
                    // list that mergeRecentLists builds from the sorters and the tabs.
                    List plus = MergeUtilsKt.mergeRecentLists(result2.playlists.playlists, result2.playlists.tabs);
                    ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(plus));
                    Iterator it4 = plus.iterator();
                    while (it4.hasNext()) {
                        arrayList4.add(((SortKey) it4.next()).id);
                    }
                    keyPreferenceStore.set(PreferenceKeys.SORT_KEYS, PlaybackStore.stringsToJson(arrayList4));
                    Preferences.Key selectedSortKey = PreferenceKeys.SELECTED_SORT_KEY;
                    // If the stored selection is not among the new sort-key ids, the selection
                    // falls back to "Stations".
                    if (!CollectionOps.containsValue(arrayList4, keyPreferenceStore.get(selectedSortKey))) {
                        keyPreferenceStore.set(selectedSortKey, "Stations");
                    }
                    LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                    Iterator it5 = list2.iterator();
                    while (it5.hasNext()) {
                        linkedHashSet2.add(((Station) it5.next()).id);
                    }
                    Preferences.Key selectedStationKey = PreferenceKeys.SELECTED_STATION_ID;
                    // A selected station that is no longer in the stored list is cleared rather
                    // than replaced.
                    if (!CollectionOps.containsValue(linkedHashSet2, keyPreferenceStore.get(selectedStationKey))) {
                        keyPreferenceStore.remove(selectedStationKey);
                    }
                    Preferences.Key stationIdsKey = PreferenceKeys.STATION_IDS;
                    // STATION_IDS keeps its own order: entries whose station is gone are dropped,
                    // and nothing is added.
                    Iterable<String> parseStringList4 = PlaybackStore.parseStringList((String) keyPreferenceStore.get(stationIdsKey));
                    ArrayList arrayList5 = new ArrayList();
                    for (String str7 : parseStringList4) {
                        if (linkedHashSet2.contains(str7)) {
                            arrayList5.add(str7);
                        }
                    }
                    keyPreferenceStore.set(stationIdsKey, PlaybackStore.stringsToJson(arrayList5));
                    ((ResultHolder) obj6).value = result2;
                    return Unit.INSTANCE;
                }
                // Merge: imported stations with the same key update existing ones, others are added with a unique id.
                ArrayList arrayList = new ArrayList(parseTracks);
                // Ids already taken by stored stations. Each id chosen for an imported station is
                // added here as well, so an imported station never takes an id already in use.
                LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                Iterator it = parseTracks.iterator();
                while (it.hasNext()) {
                    linkedHashSet3.add(((Station) it.next()).id);
                }
                // Maps each imported station id to the id it ends up with in the merged list; the
                // later steps translate imported orders and sorter contents through this map.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Station station3 : iterable) {
                    // A linear search finds the first station in the working list with an equal
                    // streamUrl, where null equals null. The list includes stations appended
                    // earlier in this loop, so two imported stations with the same URL collapse
                    // into one.
                    Iterator it6 = arrayList.iterator();
                    int i5 = 0;
                    while (true) {
                        if (!it6.hasNext()) {
                            i5 = -1;
                            break;
                        } else if (!Intrinsics.areEqual(((Station) it6.next()).streamUrl, station3.streamUrl)) {
                            i5++;
                        } else {
                            break;
                        }
                    }
                    if (i5 >= 0) {
                        Station existing = (Station) arrayList.get(i5);
                        linkedHashMap.put(station3.id, existing.id);
                        // A match keeps the existing id and takes title, tags and the favorite
                        // flag from the import; imageUrl comes from the import only when it is
                        // non-null.
                        arrayList.set(i5, Station.copy(existing, null, station3.title, station3.tags, station3.imageUrl != null ? station3.imageUrl : existing.imageUrl, station3.isFavorite, 69));
                    } else {
                        String str9 = station3.id;
                        // An unmatched station keeps its own id unless that id is already taken,
                        // in which case a random UUID replaces it. For example, with stored ids
                        // {a, b}, imported "a" with a new URL gets a UUID, while imported "c"
                        // stays "c".
                        String str10 = linkedHashSet3.contains(str9) ? null : str9;
                        if (str10 == null) {
                            str10 = UUID.randomUUID().toString();
                            str10.getClass();
                        }
                        // Recording the chosen id stops a later imported station from reusing it.
                        linkedHashSet3.add(str10);
                        linkedHashMap.put(station3.id, str10);
                        arrayList.add(Station.copy(station3, str10, null, null, null, false, 126));
                    }
                }
                // parseTracks itself is never modified, since arrayList is a copy, so iterable3
                // still holds the stations as they were stored before the import.
                Iterable iterable3 = parseTracks;
                // Merged sorters start from the stored ones; imported sorters are folded in only
                // when the import has a bundle.
                ArrayList arrayList6 = new ArrayList(parseStations);
                if (orderedPlaylists2 != null) {
                    for (StationSorter sorter2 : (List<StationSorter>) orderedPlaylists2.playlists) {
                        Iterable<String> iterable4 = sorter2.stationIds;
                        ArrayList arrayList7 = new ArrayList(CollectionUtils.sizeOrDefault(iterable4));
                        for (String str11 : iterable4) {
                            // Imported sorter members are translated to their merged ids through
                            // the map built above.
                            arrayList7.add((String) MapUtils.getValue(linkedHashMap, str11));
                        }
                        List list4 = CollectionOps.toList(arrayList7);
                        // A stored sorter with the same id is replaced by a copy carrying the
                        // imported title, with its stored ids followed by the translated ones,
                        // combined through CollectionOps.plus. An imported sorter with an unknown
                        // id is appended as a new sorter holding the translated ids.
                        Iterator it7 = arrayList6.iterator();
                        int i6 = 0;
                        while (true) {
                            if (!it7.hasNext()) {
                                i6 = -1;
                                break;
                            } else if (!((StationSorter) it7.next()).id.equals(sorter2.id)) {
                                i6++;
                            } else {
                                break;
                            }
                        }
                        if (i6 >= 0) {
                            StationSorter sorter3 = (StationSorter) arrayList6.get(i6);
                            arrayList6.set(i6, StationSorter.copy(sorter3, sorter2.title, CollectionOps.toList(CollectionOps.plus(sorter3.stationIds, list4)), null, 9));
                        } else {
                            arrayList6.add(StationSorter.copy(sorter2, null, list4, null, 11));
                        }
                    }
                }
                List list = null;
                // Ids of the merged stations; each order list below is filtered against this set.
                LinkedHashSet linkedHashSet4 = new LinkedHashSet();
                Iterator it8 = arrayList.iterator();
                while (it8.hasNext()) {
                    linkedHashSet4.add(((Station) it8.next()).id);
                }
                Iterable<String> iterable5 = importData.stationOrder;
                // Imported order ids are translated through the map, and ids with no entry,
                // meaning they are not among the imported stations, are dropped.
                ArrayList arrayList8 = new ArrayList();
                for (String key : iterable5) {
                    String str12 = (String) linkedHashMap.get(key);
                    if (str12 != null) {
                        arrayList8.add(str12);
                    }
                }
                Iterable<String> iterable6 = importData.favoriteOrder;
                ArrayList arrayList9 = new ArrayList();
                for (String key2 : iterable6) {
                    String str13 = (String) linkedHashMap.get(key2);
                    if (str13 != null) {
                        arrayList9.add(str13);
                    }
                }
                // Ids of the sort keys built from the stored sorters and stored sort keys; they
                // form the first part of the new tabs.
                List mergeRecentLists2 = MergeUtilsKt.mergeRecentLists(parseStations, parseStringList3);
                ArrayList arrayList10 = new ArrayList(CollectionUtils.sizeOrDefault(mergeRecentLists2));
                Iterator it9 = mergeRecentLists2.iterator();
                while (it9.hasNext()) {
                    arrayList10.add(((SortKey) it9.next()).id);
                }
                ArrayList arrayList11 = new ArrayList(CollectionUtils.sizeOrDefault(iterable3));
                Iterator it10 = iterable3.iterator();
                while (it10.hasNext()) {
                    arrayList11.add(((Station) it10.next()).id);
                }
                // The new stationOrder is assembled in this order: stored PINNED_IDS, then all
                // stored station ids, then the translated imported order, then every merged
                // station id. The result is then filtered to ids of merged stations.
                ArrayList plus2 = CollectionOps.plus(CollectionOps.plus(parseStringList, arrayList11), arrayList8);
                ArrayList arrayList12 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList));
                Iterator it11 = arrayList.iterator();
                while (it11.hasNext()) {
                    arrayList12.add(((Station) it11.next()).id);
                }
                ArrayList plus3 = CollectionOps.plus(plus2, arrayList12);
                ArrayList arrayList13 = new ArrayList();
                Iterator it12 = plus3.iterator();
                while (it12.hasNext()) {
                    Object next2 = it12.next();
                    if (linkedHashSet4.contains((String) next2)) {
                        arrayList13.add(next2);
                    }
                }
                List list5 = CollectionOps.toList(arrayList13);
                // The favorite order follows the same pattern: stored HIDDEN_IDS, then ids of
                // stored favorites, then the translated imported favoriteOrder, then ids of merged
                // favorites, all filtered to merged ids.
                ArrayList arrayList14 = new ArrayList();
                Iterator it13 = iterable3.iterator();
                while (it13.hasNext()) {
                    Object next3 = it13.next();
                    if (((Station) next3).isFavorite) {
                        arrayList14.add(next3);
                    }
                }
                ArrayList arrayList15 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList14));
                Iterator it14 = arrayList14.iterator();
                while (it14.hasNext()) {
                    arrayList15.add(((Station) it14.next()).id);
                }
                ArrayList plus4 = CollectionOps.plus(CollectionOps.plus(parseStringList2, arrayList15), arrayList9);
                ArrayList arrayList17 = new ArrayList();
                Iterator it15 = arrayList.iterator();
                while (it15.hasNext()) {
                    Object next4 = it15.next();
                    if (((Station) next4).isFavorite) {
                        arrayList17.add(next4);
                    }
                }
                ArrayList arrayList18 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList17));
                Iterator it16 = arrayList17.iterator();
                while (it16.hasNext()) {
                    arrayList18.add(((Station) it16.next()).id);
                }
                ArrayList plus5 = CollectionOps.plus(plus4, arrayList18);
                ArrayList arrayList19 = new ArrayList();
                Iterator it17 = plus5.iterator();
                while (it17.hasNext()) {
                    Object next5 = it17.next();
                    if (linkedHashSet4.contains((String) next5)) {
                        arrayList19.add(next5);
                    }
                }
                List list6 = CollectionOps.toList(arrayList19);
                // Without an imported bundle the extra tabs are empty, so the tabs come from the
                // stored sorters and keys alone.
                if (orderedPlaylists2 != null) {
                    list = orderedPlaylists2.tabs;
                }
                // Tabs are the ids produced by mergeRecentLists over the merged sorters and the
                // stored tab ids followed by the imported tabs.
                List mergeRecentLists3 = MergeUtilsKt.mergeRecentLists(arrayList6, CollectionOps.plus(arrayList10, list == null ? EmptyLists.EMPTY : list));
                ArrayList arrayList20 = new ArrayList(CollectionUtils.sizeOrDefault(mergeRecentLists3));
                Iterator it18 = mergeRecentLists3.iterator();
                while (it18.hasNext()) {
                    arrayList20.add(((SortKey) it18.next()).id);
                }
                // Unlike Replace, the merge keeps both stored sort settings and ignores the
                // imported ones.
                ImportResult result3 = new ImportResult(arrayList, parseSortOrder, parseSortOrder2, list5, list6, new PlaylistBundle(arrayList6, arrayList20));
                Preferences.Key stationsKey2 = PreferenceKeys.STATIONS;
                List<Station> list7 = result3.stations;
                // This write-back mirrors the one in the Replace path above.
                keyPreferenceStore.set(stationsKey2, PlaybackStore.tracksToJson(list7));
                Preferences.Key stationSortKey2 = PreferenceKeys.STATION_SORT;
                SortSetting sortSettings3 = result3.stationSort;
                keyPreferenceStore.set(stationSortKey2, sortSettings3.mode.name() + ":" + sortSettings3.descending);
                Preferences.Key trackSortKey2 = PreferenceKeys.TRACK_SORT;
                SortSetting sortSettings4 = result3.favoriteSort;
                keyPreferenceStore.set(trackSortKey2, sortSettings4.mode.name() + ":" + sortSettings4.descending);
                keyPreferenceStore.set(PreferenceKeys.PINNED_IDS, PlaybackStore.stringsToJson(result3.stationOrder));
                keyPreferenceStore.set(PreferenceKeys.HIDDEN_IDS, PlaybackStore.stringsToJson(result3.favoriteOrder));
                keyPreferenceStore.set(PreferenceKeys.SORTERS, PlaybackStore.stationsToJson(result3.playlists.playlists));
                List plus6 = MergeUtilsKt.mergeRecentLists(result3.playlists.playlists, result3.playlists.tabs);
                ArrayList arrayList21 = new ArrayList(CollectionUtils.sizeOrDefault(plus6));
                Iterator it19 = plus6.iterator();
                while (it19.hasNext()) {
                    arrayList21.add(((SortKey) it19.next()).id);
                }
                keyPreferenceStore.set(PreferenceKeys.SORT_KEYS, PlaybackStore.stringsToJson(arrayList21));
                Preferences.Key selectedSortKey2 = PreferenceKeys.SELECTED_SORT_KEY;
                if (!CollectionOps.containsValue(arrayList21, keyPreferenceStore.get(selectedSortKey2))) {
                    keyPreferenceStore.set(selectedSortKey2, "Stations");
                }
                LinkedHashSet linkedHashSet5 = new LinkedHashSet();
                Iterator it20 = list7.iterator();
                while (it20.hasNext()) {
                    linkedHashSet5.add(((Station) it20.next()).id);
                }
                Preferences.Key selectedStationKey2 = PreferenceKeys.SELECTED_STATION_ID;
                if (!CollectionOps.containsValue(linkedHashSet5, keyPreferenceStore.get(selectedStationKey2))) {
                    keyPreferenceStore.remove(selectedStationKey2);
                }
                Preferences.Key stationIdsKey2 = PreferenceKeys.STATION_IDS;
                Iterable<String> parseStringList5 = PlaybackStore.parseStringList((String) keyPreferenceStore.get(stationIdsKey2));
                ArrayList arrayList22 = new ArrayList();
                for (String str14 : parseStringList5) {
                    if (linkedHashSet5.contains(str14)) {
                        arrayList22.add(str14);
                    }
                }
                keyPreferenceStore.set(stationIdsKey2, PlaybackStore.stringsToJson(arrayList22));
                ((ResultHolder) obj6).value = result3;
                return Unit.INSTANCE;
        }
    }
}
