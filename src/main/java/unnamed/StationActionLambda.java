/*
 * A one-argument function that runs one of two station actions, chosen by which constructor built
 * it. Kind 0 applies a chosen sort mode. When a sorter exists for the resolved sort key, it
 * publishes a sorted list for Custom and launches a CoroutineBlock with the store, sorter and
 * mode. Without a sorter, Custom builds an ordered list from the saved order or a default order
 * and records a Custom setting, while any other mode toggles or replaces the stored setting. Kind
 * 1 launches an ImportStationsJob for pending import data and clears that data. Several fields
 * change meaning by kind.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class StationActionLambda extends CoroutineBase implements Function1 {
	/**
	 * Set to 0 by the sort constructor and 1 by the import constructor; it selects the branch in
	 * invoke.
	 */
	public final byte kind;
	public final CoroutineScope scope;
	/**
	 * The sort-key input for kind 0; for kind 1, the pending import data, cleared once it is
	 * consumed.
	 */
	public final MutableState primary;
	/**
	 * The sort State for kind 0 and the Android Context for kind 1.
	 */
	public final Object dependency;
	public final MutableState secondary;
	/**
	 * The full station List for kind 0 and Resources for kind 1.
	 */
	public final Object extra;
	public final MutableState stationsState;
	public final MutableState resultState;
	public final PlaybackStore store;
	public final MutableState favoritesState;
	public final MutableState genresState;
	public final MutableState regionsState;
	public final MutableState selectedState;
	public final MutableState playingState;
	/**
	 * Read as the current setting when the resolved key is SortKeyNone; sortSettingsB is read for
	 * every other key.
	 */
	public final MutableState sortSettingsA;
	public final MutableState sortSettingsB;

	/**
	 * Builds the sort action: fileOp becomes primary, pendingSortMode becomes secondary, and
	 * activeSort and pendingSortSetting become the two sort-setting states.
	 */
	public StationActionLambda(CoroutineScope coroutineScope, MutableState fileOp, State sortState,
		MutableState pendingSortMode, List allStations, MutableState stationsState,
		MutableState sortResultState, PlaybackStore stationRepository, MutableState favoritesState,
		MutableState genresState, MutableState regionsState, MutableState selectedStationIndexState,
		MutableState playingStationIndexState, MutableState activeSort,
		MutableState pendingSortSetting) {
		// Arity 1 plus the owner class, name and signature describe the function this object
		// stands for.
		super(1, StationActions.class, "selectSortMode", "OmniBeatApp$lambda$9$selectSortMode(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;Ljava/util/List;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lomnibeat/app/data/StationRepository;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lomnibeat/app/model/StationSortMode;)V", 0);
		this.kind = 0;
		this.scope = coroutineScope;
		this.primary = fileOp;
		this.dependency = sortState;
		this.secondary = pendingSortMode;
		this.extra = allStations;
		this.stationsState = stationsState;
		this.resultState = sortResultState;
		this.store = stationRepository;
		this.favoritesState = favoritesState;
		this.genresState = genresState;
		this.regionsState = regionsState;
		this.selectedState = selectedStationIndexState;
		this.playingState = playingStationIndexState;
		this.sortSettingsA = activeSort;
		this.sortSettingsB = pendingSortSetting;
	}

	@Override
	public final Object invoke(Object request) {
		byte currentKind = this.kind;
		Unit result = Unit.INSTANCE;
		Object extra = this.extra;
		Object dependency = this.dependency;
		switch (currentKind) {
		case 0: {
			SortMode targetMode = (SortMode) request;
			// getClass makes a null mode fail with NullPointerException before any state is read.
			targetMode.getClass();
			State sortState = (State) dependency;
			List allStations = (List) extra;
			SortKey sort = PlaybackUtilsKt.resolveSortKey(this.primary, sortState, this.secondary);
			StationSorter sorter = PlaybackUtilsKt.findSorter(allStations, sort);
			// A null sorter sends the call to the branch below, which orders stations itself
			// instead of launching work.
			if (sorter != null) {
				// Custom publishes a sorted copy of the current stations at once, before the
				// launch; other modes only launch.
				if (targetMode == SortMode.Custom) {
					List sorted = sorter.sort((List) this.stationsState.getValue());
					StationResource resource = new StationResource();
					resource.sortKey = sort;
					resource.stations = sorted;
					this.resultState.setValue(resource);
				}
				Launcher.launch(this.scope, null, new CoroutineBlock(this.store, sorter, targetMode, null, (byte) 21), 3);
			} else {
				if (targetMode == SortMode.Custom) {
					// The key is resolved again here from the same three inputs as above.
					SortKey customSort = PlaybackUtilsKt.resolveSortKey(this.primary, sortState, this.secondary);
					List stations;
					// the favorites key only orders stations marked as favorite
					if (customSort.equals(SortKeyNone.INSTANCE)) {
						Iterable allValues = (List) this.stationsState.getValue();
						ArrayList favorites = new ArrayList<>();
						stations = favorites;
						for (Object element : allValues) {
							if (((Station) element).isFavorite) {
								favorites.add(element);
							}
						}
					} else {
						stations = (List) this.stationsState.getValue();
					}

					List destination;
					// The saved order comes from favoritesState for SortKeyNone and from
					// genresState for any other key.
					if (customSort.equals(SortKeyNone.INSTANCE)) {
						destination = (List) this.favoritesState.getValue();
					} else {
						destination = (List) this.genresState.getValue();
					}

					List ordered;
					// An empty saved order makes the code rebuild the default order from all the
					// states; otherwise the saved order is applied to the stations chosen above.
					if (destination.isEmpty()) {
						ordered = PlaybackUtilsKt.buildDefaultOrder(this.primary, this.regionsState, this.selectedState, this.playingState, this.stationsState, this.sortSettingsA, this.sortSettingsB, this.genresState, this.favoritesState, sortState, this.secondary, allStations);
					} else {
						ordered = ListUtils.applyOrder(stations, destination);
					}

					// Custom is always recorded as ascending.
					SortSetting customSetting = new SortSetting(0);
					customSetting.mode = SortMode.Custom;
					customSetting.descending = false;
					PlaybackUtilsKt.applySortSetting(this.scope, this.sortSettingsA, this.store, this.sortSettingsB, customSort, customSetting);
					StationResource resource = new StationResource();
					resource.sortKey = customSort;
					resource.stations = ordered;
					this.resultState.setValue(resource);
				} else {
					SortSetting current;
					if (sort.equals(SortKeyNone.INSTANCE)) {
						current = (SortSetting) this.sortSettingsA.getValue();
					} else {
						current = (SortSetting) this.sortSettingsB.getValue();
					}

					// selecting the active mode again flips the direction
					SortSetting targetSetting;
					// For example, if the current mode is A ascending and the target is A, the
					// result is A descending, and a second call turns it back to ascending; a
					// different target always starts ascending.
					if (current.mode == targetMode) {
						targetSetting = SortSetting.withDescending(current, !current.descending);
					} else {
						targetSetting = new SortSetting(0);
						targetSetting.mode = targetMode;
						targetSetting.descending = false;
					}
					// The chosen setting is written for the resolved key, and no list is published
					// on this path.
					PlaybackUtilsKt.applySortSetting(this.scope, this.sortSettingsA, this.store, this.sortSettingsB, sort, targetSetting);
				}
			}

			return result;
		}
		default: {
			// In kind 1, the request is the import mode, and getClass rejects null.
			ImportRequest importMode = (ImportRequest) request;
			importMode.getClass();
			Context context = (Context) dependency;
			Resources resources = (Resources) extra;
			ImportData data = (ImportData) this.primary.getValue();
			// With no data pending, nothing happens. The data is cleared before the job is
			// launched, so a repeated call does not start a second job for the same data.
			if (data != null) {
				this.primary.setValue(null);
				ImportStationsJob job = new ImportStationsJob(context, resources, this.store, data, importMode, this.secondary, this.stationsState, this.resultState, this.favoritesState, this.genresState, this.regionsState, this.selectedState, this.playingState, this.sortSettingsA, this.sortSettingsB, null);
				Launcher.launch(this.scope, null, job, 3);
			}

			return result;
		}
		}
	}

	/**
	 * Builds the import action: pendingImport becomes primary, and context and resources fill the
	 * fields that hold the sort State and station list in kind 0.
	 */
	public StationActionLambda(CoroutineScope coroutineScope, MutableState pendingImport, Context context,
		Resources resources, PlaybackStore stationRepository, MutableState secondaryState,
		MutableState stationsState, MutableState resultState, MutableState favoritesState,
		MutableState genresState, MutableState regionsState, MutableState selectedStationIndexState,
		MutableState playingStationIndexState, MutableState activeSort,
		MutableState pendingSortSetting) {
		super(1, StationActions.class, "importStations", "OmniBeatApp$lambda$9$importStations(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroid/content/Context;Landroid/content/res/Resources;Lomnibeat/app/data/StationRepository;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;Lomnibeat/app/data/StationImportMode;)V", 0);
		this.kind = 1;
		this.scope = coroutineScope;
		this.primary = pendingImport;
		this.dependency = context;
		this.extra = resources;
		this.store = stationRepository;
		this.secondary = secondaryState;
		this.stationsState = stationsState;
		this.resultState = resultState;
		this.favoritesState = favoritesState;
		this.genresState = genresState;
		this.regionsState = regionsState;
		this.selectedState = selectedStationIndexState;
		this.playingState = playingStationIndexState;
		this.sortSettingsA = activeSort;
		this.sortSettingsB = pendingSortSetting;
	}
}
