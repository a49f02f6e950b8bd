/*
 * Runs one library sort-order call with the given setting, setSortOrder for variant 0 and
 * saveSortOrder for any other, and always returns Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectJob(
    private val libraryStore: LibraryStore,
    private val sortSetting: SortSetting,
    private val variant: Byte
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant.toInt()) {
            0 -> libraryStore.setSortOrder(sortSetting)
            else -> libraryStore.saveSortOrder(sortSetting)
        }
        return Unit
    }
}
