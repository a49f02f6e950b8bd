/*
 * A single ObjectFunction whose behaviour is picked by the byte given to its constructor. invoke
 * casts its argument to the type that case expects, then either performs a side effect and returns
 * Unit or returns a computed value. The cases cover node attachment updates, registry entry
 * release, range and preference text, a Glance widget rewrite that wraps an element in a box with
 * background and ripple images, strict validation of a JSON export into ImportData, integer
 * negation, overscroll factory creation from composition locals, and selection controller moves.
 * Case 13 creates instances with bytes 14 and 15 to use as modifier predicates. Pairing a byte
 * with the wrong argument type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.glance.appwidget.MyPackageReplacedReceiver;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

import omnibeat.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.proto.StateEntry;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionFunction implements ObjectFunction {
    /**
     * Fixed at construction and read only by invoke. Any byte outside 0..28 reaches the default
     * branch, which expects a SelectionController.
     */
    public final byte $arity;

    @Override
    public final Object invoke(Object obj) {
        switch (this.$arity) {
            case 0: {
                AttachedNode node = (AttachedNode) obj;
                // The node must be attached and its host not disposed. A pending value takes
                // priority: the host is only invalidated and its handler is left alone. With no
                // handler, the pending fields and the handler are cleared before invalidating.
                // Otherwise the pending state is cleared, an update is scheduled, and only then is
                // the new handler installed.
                if (node.isAttached() && !node.host.disposed) {
                    ObjectFunction handler = node.source.getHandler();
                    if (node.source.getPending() != null) {
                        node.host.invalidate();
                    } else if (handler == null) {
                        node.host.pendingValue = null;
                        node.host.pendingKey = null;
                        node.host.handler = null;
                        node.host.invalidate();
                    } else {
                        node.host.pendingValue = null;
                        node.host.pendingKey = null;
                        node.host.scheduleUpdate(node, 9223372034707292159L, 0L);
                        node.host.handler = handler;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AttachedNode node = (AttachedNode) obj;
                if (node.isAttached()) {
                    // Releases the registry entry stored under this node's layout key. The
                    // controller is told about the key first, the host then releases the entry,
                    // and the entry is closed last. A missing key, registry or entry makes this a
                    // no-op.
                    NodeKey key = node.layoutKey;
                    if (key != null) {
                        MediaLibrarySessionImpl host = node.host;
                        EntryRegistry registry = host.registry;
                        RegistryEntry found = null;
                        if (registry != null) {
                            found = (RegistryEntry) registry.lookup(key);
                        }
                        RegistryEntry entry = found;
                        if (entry != null) {
                            Controller controller = host.controller;
                            if (controller != null) {
                                controller.onKeyReleased(key);
                            }
                            host.release(entry);
                            entry.close();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Cases 2 and 12 only unbox the Long, so a null argument throws NullPointerException.
            // They return Unit.
            case 2:
            case 12:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 3:
                return ((SortKey) obj).key;
            case 4: {
                HalfOpenRange range = (HalfOpenRange) obj;
                // Formats a half-open range. For example, start 3 and end 7 give "[3, 7)".
                return StringConcat.concat("[", range.start, ", ", range.end, ")");
            }
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                Object value = entry.getValue();
                // Byte array values are joined with ", " through ByteArrays.joinToString so that
                // their contents print. Any other value goes through String.valueOf, so null
                // prints as "null". The line is indented by two spaces, as in "  volume = 5".
                String text = value instanceof byte[] ? ByteArrays.joinToString((byte[]) value, ", ", null, 56) : String.valueOf(entry.getValue());
                return "  " + ((PreferenceKey) entry.getKey()).name + " = " + text;
            }
            case 6: {
                // Replaces the state message's entry with a StateEntry built with no fields set.
                // ensureMutable must run before the message is modified through the builder.
                MessageBuilder builder = (StateBuilder) obj;
                int receiverInit = MyPackageReplacedReceiver.a;
                StateEntry stateEntry = (StateEntry) StateEntry.newBuilder().build();
                builder.ensureMutable();
                ((StateMessage) builder.message).setEntry(stateEntry);
                return Unit.INSTANCE;
            }
            case 7:
                ((EventInfo) obj).getClass();
                return Boolean.TRUE;
            case 8:
                PropertyReceivers.setFlags((PropertyReceiver) obj, 4);
                return Unit.INSTANCE;
            case 9: {
                // A null handle makes this a no-op; otherwise the handle is disposed.
                Disposable disposable = ((DisposableHolder) obj).handle;
                if (disposable != null) {
                    disposable.dispose();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                InputSession session = (InputSession) obj;
                SelectionController controller = session.controller;
                // updateState(true) runs only for an attached session. Any Throwable goes to the
                // controller read before the try. The trailing throw only ends the branch under
                // Java's flow rules.
                try {
                    if (session.isAttached()) {
                        session.updateState(true);
                    }
                    return Unit.INSTANCE;
                } catch (Throwable e) {
                    // rethrow never returns normally
                    controller.rethrow(e);
                    throw null;
                }
            }
            case 11: {
                // Cancels the session's pending task when one exists. The cast assumes that task
                // is a ScheduledTask.
                Task task = ((InputSession) obj).pendingTask;
                if (task != null) {
                    ((ScheduledTask) task).cancel();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                WidgetElement element = (WidgetElement) obj;
                // Elements that are already wrapped are returned unchanged, and so are elements
                // whose modifier has neither an image background nor an action (predicate case
                // 14). Any other element is rebuilt as a BoxWrapper whose children are an optional
                // full-size background image, the element itself, and an optional full-size
                // ripple. The ripple comes last, so it sits above the content.
                if (!(element instanceof WrappedElement)) {
                    WidgetModifier modifier = element.getModifier();
                    MultiActionFunction hasBackgroundOrAction = new MultiActionFunction((byte) 14);
                    VarHandle.storeStoreFence();
                    if (modifier.any(hasBackgroundOrAction)) {
                        ArrayList boxModifiers = new ArrayList<>();
                        ArrayList elementModifiers = new ArrayList<>();
                        WidgetModifier current = element.getModifier();
                        boolean hasBackground = current.any(ModifierPredicates.IS_BACKGROUND);
                        WidgetModifier empty = EmptyModifier.INSTANCE;
                        ValuePair backgroundSplit;
                        // Splits the modifier into its background element and the rest by folding
                        // from (null, empty). With no background, the whole modifier becomes the
                        // rest.
                        if (hasBackground) {
                            ValuePair initial = new ValuePair(null, empty);
                            backgroundSplit = (ValuePair) current.foldIn(ModifierExtractors.BACKGROUND, initial);
                        } else {
                            backgroundSplit = new ValuePair(null, current);
                        }
                        BackgroundElement background = (BackgroundElement) backgroundSplit.first;
                        WidgetModifier rest = (WidgetModifier) backgroundSplit.second;
                        ImageElement backgroundImage;
                        // An image background becomes its own fill-size ImageElement with
                        // contentScale 2, the background's colour filter params and no content
                        // description. A colour background stays on the element's own modifiers.
                        // Any other background type hits noBranchMatched and the function returns
                        // null.
                        if (background != null) {
                            if (background instanceof ImageBackground) {
                                backgroundImage = new ImageElement();
                                backgroundImage.modifier = SizeModifiers.fillMaxSize(empty);
                                ImageBackground imageBackground = (ImageBackground) background;
                                backgroundImage.provider = imageBackground.imageProvider;
                                backgroundImage.contentScale = 2;
                                backgroundImage.colorFilterParams = imageBackground.colorFilter.params;
                                backgroundImage.contentDescription = null;
                            } else {
                                if (!(background instanceof ColorBackground)) {
                                    Errors.noBranchMatched();
                                    return null;
                                }
                                elementModifiers.add(background);
                                backgroundImage = null;
                            }
                        } else {
                            backgroundImage = null;
                        }
                        Integer zero = 0;
                        // Fold case 16 counts clickables in the remainder, starting from 0. A
                        // count above 1 only logs a warning and processing continues.
                        if (((Number) rest.foldIn(new FoldFunction((byte) 16), zero)).intValue() > 1) {
                            Log.w("GlanceAppWidget", "More than one clickable defined on the same GlanceModifier, only the last one will be used.");
                        }
                        ValuePair actionSplit;
                        // The action is split out the same way and is always added to the box
                        // list, even when null; nulls are skipped when chaining. An action also
                        // brings a full-size ripple image taken from the glance_ripple drawable.
                        if (rest.any(ModifierPredicates.IS_ACTION)) {
                            ValuePair initial = new ValuePair(null, empty);
                            actionSplit = (ValuePair) rest.foldIn(ModifierExtractors.ACTION, initial);
                        } else {
                            actionSplit = new ValuePair(null, rest);
                        }
                        ActionElement action = (ActionElement) actionSplit.first;
                        WidgetModifier remaining = (WidgetModifier) actionSplit.second;
                        boxModifiers.add(action);
                        ImageElement ripple;
                        if (action != null) {
                            ResourceImageProvider rippleProvider = ImageProviders.fromResource(R.drawable.glance_ripple);
                            ripple = new ImageElement();
                            ripple.modifier = SizeModifiers.fillMaxSize(empty);
                            ripple.provider = rippleProvider;
                        } else {
                            ripple = null;
                        }
                        SplitModifiers split;
                        // When the remainder has width, height, corner or app-widget-background
                        // modifiers (predicate case 15), fold case 17 splits it into outer parts
                        // for the box and inner parts for the element. Otherwise a SplitModifiers
                        // is built directly from the remainder.
                        if (remaining.any(new MultiActionFunction((byte) 15))) {
                            SplitModifiers initial = new SplitModifiers(null, 3);
                            split = (SplitModifiers) remaining.foldIn(new FoldFunction((byte) 17), initial);
                        } else {
                            split = new SplitModifiers(remaining, 1);
                        }
                        WidgetModifier outer = split.outer;
                        WidgetModifier inner = split.inner;
                        boxModifiers.add(outer);
                        // The inner part is wrapped in fillMaxSize before being added to the
                        // element's list.
                        elementModifiers.add(SizeModifiers.fillMaxSize(inner));
                        BoxWrapper box = new BoxWrapper();
                        int boxCount = boxModifiers.size();
                        WidgetModifier boxModifier = empty;
                        // Chains the non-null parts in list order with then, starting from empty.
                        // A null result from then keeps the previous chain. For example, [null
                        // action, outer] gives empty.then(outer).
                        for (int i = 0; i < boxCount; i++) {
                            WidgetModifier part = (WidgetModifier) boxModifiers.get(i);
                            if (part != null) {
                                WidgetModifier combined = boxModifier.then(part);
                                if (combined != null) {
                                    boxModifier = combined;
                                }
                            }
                        }
                        box.modifier = boxModifier;
                        int elementCount = elementModifiers.size();
                        WidgetModifier elementModifier = empty;
                        for (int i = 0; i < elementCount; i++) {
                            WidgetModifier part = (WidgetModifier) elementModifiers.get(i);
                            if (part != null) {
                                WidgetModifier combined = elementModifier.then(part);
                                if (combined != null) {
                                    elementModifier = combined;
                                }
                            }
                        }
                        // After this, the element keeps only a colour background, if any, plus its
                        // fill-size inner modifiers; the action and outer modifiers now sit on the
                        // box.
                        element.setModifier(elementModifier);
                        ArrayList children = box.children;
                        // Child order sets drawing order: background image first, then the
                        // element, then the ripple.
                        if (backgroundImage != null) {
                            children.add(backgroundImage);
                        }
                        children.add(element);
                        if (ripple != null) {
                            children.add(ripple);
                        }
                        return box;
                    }
                }
                return element;
            }
            case 14: {
                ModifierElement modifierElement = (ModifierElement) obj;
                // Predicate that decides whether case 13 rewrites an element. It is true for image
                // backgrounds and actions, so a colour background alone does not trigger the
                // rewrite.
                return Boolean.valueOf(modifierElement instanceof ImageBackground || (modifierElement instanceof ActionElement));
            }
            case 15: {
                ModifierElement modifierElement = (ModifierElement) obj;
                // Predicate that case 13 uses to detect the size, corner and app-widget-background
                // modifiers handled by the outer/inner split.
                return Boolean.valueOf(modifierElement instanceof WidthModifierElement || (modifierElement instanceof HeightModifierElement) || (modifierElement instanceof CornerModifierElement) || (modifierElement instanceof AppWidgetBackgroundElement));
            }
            case 16: {
                InvalidationNode invalidationNode = (InvalidationNode) obj;
                // The owner is invalidated only while the node is attached.
                if (invalidationNode.isAttached()) {
                    invalidationNode.owner.invalidate();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                String text = (String) obj;
                // Surrounding whitespace and a leading byte-order mark are stripped before
                // parsing. Inside the try, every Exception becomes ImportFormatException("Invalid
                // data format") with the original as its cause. That covers failed requirements,
                // JSON type errors and bad timestamps.
                String trimmed = StringOps.trim(StringOps.removePrefix(StringOps.trim(text).toString(), "\ufeff")).toString();
                try {
                    String content = StringOps.removePrefix(trimmed, "\ufeff");
                    JSONObject root = new JSONObject(content);
                    // The root object is passed to requireExactKeys with the seven expected
                    // top-level keys.
                    ImportParser.requireExactKeys(root, "schemaVersion", "app", "exportedAt", "stations", "lists", "playlists",
                            "tabOrder");
                    // areEqual compares against Integer 2, so a string "2" or a parsed 2.0 fails
                    // this requirement.
                    if (!Intrinsics.areEqual(root.get("schemaVersion"), 2)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // The app field must match the expected app name exactly, case included.
                    if (!ImportParser.requireString(root, "app").equals("OmniBeat")) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    String exportedAt = ImportParser.requireString(root, "exportedAt");
                    // Instant.parse serves only as validation. It needs an instant such as one
                    // ending in Z, so a plain local date-time fails. The original string is kept
                    // for the result.
                    Instant.parse(exportedAt);
                    JSONArray stationsArray = root.getJSONArray("stations");
                    int stationCount = stationsArray.length();
                    ArrayList stationObjects = new ArrayList<>(stationCount);
                    // getJSONObject throws for any element that is not an object, and that rejects
                    // the whole import.
                    for (int i = 0; i < stationCount; i++) {
                        stationObjects.add(stationsArray.getJSONObject(i));
                    }
                    ArrayList stations = new ArrayList<>(CollectionUtils.sizeOrDefault(stationObjects));
                    int stationObjectCount = stationObjects.size();
                    for (int i = 0; i < stationObjectCount; i++) {
                        JSONObject stationObject = (JSONObject) stationObjects.get(i);
                        // For each station, title and streamUrl must not be blank, dateAdded must
                        // parse as an Instant, and isFavorite must be a real JSON boolean, so the
                        // string "true" is rejected. An empty imageUrl is stored as null.
                        ImportParser.requireExactKeys(stationObject, "id", "title", "streamUrl", "tags", "imageUrl", "isFavorite", "dateAdded");
                        String id = ImportParser.readId(stationObject);
                        String title = ImportParser.requireString(stationObject, "title");
                        if (StringOps.isBlank(title)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        String streamUrl = ImportParser.requireString(stationObject, "streamUrl");
                        if (StringOps.isBlank(streamUrl)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        String dateAdded = ImportParser.requireString(stationObject, "dateAdded");
                        Instant.parse(dateAdded);
                        JSONArray tagsArray = stationObject.getJSONArray("tags");
                        ArrayList tags = ImportParser.readStringList(tagsArray);
                        String imageUrl = ImportParser.requireString(stationObject, "imageUrl");
                        String image = imageUrl.length() > 0 ? imageUrl : null;
                        Object favorite = stationObject.get("isFavorite");
                        if (!(favorite instanceof Boolean)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        boolean isFavorite = (Boolean) favorite;
                        stations.add(new Station(id, title, streamUrl, tags, image, isFavorite, dateAdded));
                    }
                    ArrayList stationIds = new ArrayList<>(CollectionUtils.sizeOrDefault(stations));
                    int stationsSize = stations.size();
                    for (int i = 0; i < stationsSize; i++) {
                        stationIds.add(((Station) stations.get(i)).id);
                    }
                    // Station ids must be distinct. The insertion-ordered set built next is the
                    // lookup used to check every station reference in the list orders and
                    // playlists.
                    ImportParser.requireDistinct(stationIds);
                    LinkedHashSet knownStationIds = new LinkedHashSet<>();
                    for (int i = 0; i < stationsSize; i++) {
                        knownStationIds.add(((Station) stations.get(i)).id);
                    }
                    JSONObject lists = root.getJSONObject("lists");
                    // Both list sections and their sort objects are checked for keys here. The
                    // sort objects are only turned into SortSettings after the playlists and tab
                    // order pass.
                    ImportParser.requireExactKeys(lists, "stations", "favorites");
                    JSONObject stationList = lists.getJSONObject("stations");
                    JSONObject favoriteList = lists.getJSONObject("favorites");
                    ImportParser.requireExactKeys(stationList, "sort", "order");
                    ImportParser.requireExactKeys(favoriteList, "sort", "order");
                    JSONObject stationSort = stationList.getJSONObject("sort");
                    JSONObject favoriteSort = favoriteList.getJSONObject("sort");
                    ImportParser.requireExactKeys(stationSort, "mode", "ascending");
                    ImportParser.requireExactKeys(favoriteSort, "mode", "ascending");
                    JSONArray stationOrderArray = stationList.getJSONArray("order");
                    // Both order arrays may only reference ids in knownStationIds.
                    ArrayList stationOrder = ImportParser.readIdList(stationOrderArray, knownStationIds);
                    JSONArray favoriteOrderArray = favoriteList.getJSONArray("order");
                    ArrayList favoriteOrder = ImportParser.readIdList(favoriteOrderArray, knownStationIds);
                    JSONArray playlistsArray = root.getJSONArray("playlists");
                    int playlistCount = playlistsArray.length();
                    ArrayList playlistObjects = new ArrayList<>(playlistCount);
                    for (int i = 0; i < playlistCount; i++) {
                        playlistObjects.add(playlistsArray.getJSONObject(i));
                    }
                    ArrayList playlists = new ArrayList<>(CollectionUtils.sizeOrDefault(playlistObjects));
                    int playlistObjectCount = playlistObjects.size();
                    for (int i = 0; i < playlistObjectCount; i++) {
                        JSONObject playlistObject = (JSONObject) playlistObjects.get(i);
                        // Each playlist's keys and sort keys are checked before its id and title
                        // are read. A blank title is rejected, and its stationIds must reference
                        // known stations.
                        ImportParser.requireExactKeys(playlistObject, "id", "title", "stationIds", "sort");
                        JSONObject playlistSort = playlistObject.getJSONObject("sort");
                        ImportParser.requireExactKeys(playlistSort, "mode", "ascending");
                        String id = ImportParser.readId(playlistObject);
                        String title = ImportParser.requireString(playlistObject, "title");
                        if (StringOps.isBlank(title)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        JSONArray playlistStationsArray = playlistObject.getJSONArray("stationIds");
                        ArrayList playlistStationIds = ImportParser.readIdList(playlistStationsArray, knownStationIds);
                        SortSetting sort = ImportParser.readSort(playlistSort);
                        playlists.add(new StationSorter(id, title, playlistStationIds, sort));
                    }
                    ArrayList playlistIds = new ArrayList<>(CollectionUtils.sizeOrDefault(playlists));
                    int playlistsSize = playlists.size();
                    for (int i = 0; i < playlistsSize; i++) {
                        playlistIds.add(((StationSorter) playlists.get(i)).id);
                    }
                    // Playlist ids must be distinct before the playlists are turned into tabs.
                    ImportParser.requireDistinct(playlistIds);
                    ArrayList tabs = TabLists.fromPlaylists(playlists, TabMapper.INSTANCE);
                    LinkedHashSet knownTabs = new LinkedHashSet<>();
                    int tabCount = tabs.size();
                    for (int i = 0; i < tabCount; i++) {
                        // The tab keys collected here form the exact set that tabOrder must cover.
                        knownTabs.add(((SortKey) tabs.get(i)).key);
                    }
                    JSONArray tabOrderArray = root.getJSONArray("tabOrder");
                    ArrayList tabOrder = ImportParser.readIdList(tabOrderArray, knownTabs);
                    // The tab order, as a set, must equal the known tab keys. With tabs {A, B},
                    // the order [A] fails this line while [B, A] passes it.
                    if (!CollectionUtils.toSet(tabOrder).equals(knownTabs)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    SortSetting stationSortSetting = ImportParser.readSort(stationSort);
                    SortSetting favoriteSortSetting = ImportParser.readSort(favoriteSort);
                    PlaylistBundle playlistBundle = new PlaylistBundle(playlists, tabOrder);
                    // exportedAt goes into the result as the original string; the parsed Instant
                    // was used only as a check.
                    return new ImportData(stations, stationSortSetting, favoriteSortSetting, stationOrder, favoriteOrder, exportedAt, playlistBundle);
                } catch (Exception e) {
                    throw new ImportFormatException("Invalid data format", e);
                }
            }
            case 18:
                ((ProgressUpdate) obj).getClass();
                return Unit.INSTANCE;
            case 19:
                // Cases 19 and 20 both negate the value, so 5 gives -5. Integer.MIN_VALUE
                // overflows back to itself.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 20:
                return Integer.valueOf(-((Integer) obj).intValue());
            case 21: {
                // Cases 21 and 22 only cast the argument, so a wrong type throws
                // ClassCastException. Both return Unit.
                PropertyReceiver receiver = (PropertyReceiver) obj;
                return Unit.INSTANCE;
            }
            case 22: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                return Unit.INSTANCE;
            }
            case 23: {
                LocalScope scope = (LocalScope) obj;
                int overscrollInit = OverscrollEffects.initToken;
                LocalKey contextKey = AndroidLocals.CONTEXT;
                // Reads the context, density and overscroll config from the scope. Without a
                // config the result is null; otherwise the new factory gets all four values, and
                // the fence orders those writes before it is returned.
                Context context = (Context) Locals.read(scope, contextKey);
                ScreenDensity density = (ScreenDensity) Locals.read(scope, DensityLocals.DENSITY);
                OverscrollConfig config = (OverscrollConfig) Locals.read(scope, OverscrollConfigLocals.CONFIG);
                OverscrollFactory factory;
                if (config == null) {
                    factory = null;
                } else {
                    long glowColor = config.glowColor;
                    PaddingSpec padding = config.padding;
                    factory = new OverscrollFactory();
                    factory.context = context;
                    factory.density = density;
                    factory.glowColor = glowColor;
                    factory.padding = padding;
                    VarHandle.storeStoreFence();
                }
                return factory;
            }
            case 24: {
                SelectionController controller = (SelectionController) obj;
                // Cases 24 to 28 and the default act only on an active controller. 24 and 25 move
                // backward and forward with the same arguments. 27 and 28 both collapse. The
                // default expands and also covers every byte above 28.
                if (controller.isActive()) {
                    SelectionController.moveBackward(controller, false, 7);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                SelectionController controller = (SelectionController) obj;
                if (controller.isActive()) {
                    SelectionController.moveForward(controller, false, 7);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                SelectionController controller = (SelectionController) obj;
                if (controller.isActive()) {
                    controller.reset();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                SelectionController controller = (SelectionController) obj;
                if (controller.isActive()) {
                    controller.collapse(false);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                SelectionController controller = (SelectionController) obj;
                if (controller.isActive()) {
                    controller.collapse(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                SelectionController controller = (SelectionController) obj;
                if (controller.isActive()) {
                    controller.expand(false);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public MultiActionFunction(byte arity) {
        this.$arity = arity;
    }
}
