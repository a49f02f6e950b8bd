/*
 * Loads the station catalog, parses stations from it with the query, and returns the requested
 * page with pageState as a success, or failure code -3 when parsing yields null.
 */
package unnamed

class PagedLoader(
    private val stationProvider: StationProvider,
    private val query: String,
    private val page: Int,
    private val pageSize: Int,
    private val pageState: LibraryParams
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val group = stationProvider.loadCatalog()
        val sourceStations = stationProvider.parseStations(group, query)
            ?: return PageResults.failure(-3)
        return PageResults.success(StationProvider.fetchPage(sourceStations, page, pageSize), pageState)
    }
}
