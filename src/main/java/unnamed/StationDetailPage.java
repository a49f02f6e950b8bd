package unnamed;

/** The drawer's name for a station group page (SortKeyCustom), which it counts as Stations. */
public interface StationDetailPage {
}
