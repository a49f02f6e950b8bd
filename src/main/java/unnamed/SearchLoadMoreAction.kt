/*
 * Loads the next page of search results as a coroutine body and merges it into the shown list. On
 * first entry it asks the pager for a request at an offset equal to the number of items already in
 * chartName, then runs a StationLoader on the IO dispatcher through Launcher.withContext. If that
 * call suspends, the later resume re-enters invokeSuspendRaw with loaded already true and takes
 * the outcome passed in. Both paths leave a list or a wrapped failure in loadOutcome. That value
 * is then appended without duplicates, or reported through errorMessage and a toast.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import omnibeat.app.R
import java.util.ArrayList
import java.util.concurrent.CancellationException

class SearchLoadMoreAction(
    val repository: BeatportRepository,
    val pager: PlaintextPager,
    val chartName: MutableState<Any?>,
    val chartCaption: MutableState<Any?>,
    val resources: Resources,
    val appContext: Context,
    val errorMessage: MutableState<Any?>,
    val isLoading: MutableState<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * False on first entry and true when a resume re-enters invokeSuspendRaw, which picks the
     * branch.
     */
    var loaded = false
    var result: Any? = null

    /**
     * Each call builds a fresh copy through create, so the MutableStates are shared but loaded
     * starts false for every run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<Any?>, scope) as SearchLoadMoreAction).invokeSuspendRaw(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val action = SearchLoadMoreAction(
            repository,
            pager,
            chartName,
            chartCaption,
            resources,
            appContext,
            errorMessage,
            isLoading,
            completion
        )
        action.result = value
        return action
    }

    override fun invokeSuspendRaw(outcome: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val wasLoaded = loaded
        val loadOutcome: Any?
        if (wasLoaded) {
            if (!wasLoaded) {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resumed path: the outcome is the loader's list, or a failure that throwOnFailure
            // raises and that is wrapped again here.
            loadOutcome = try {
                ResultKt.throwOnFailure(outcome)
                outcome as List<*>
            } catch (e: Throwable) {
                StateUtils.failure(e)
            }
        } else {
            ResultKt.throwOnFailure(outcome)
            loadOutcome = try {
                // The offset is the count already shown: with 50 items on screen the request
                // starts at 50.
                val request = pager.atOffset((chartName.value as List<*>).size)
                this.result = null
                // loaded must be true before withContext, because a suspension resumes into this
                // same method, which must then take the other branch.
                loaded = true
                val page = Launcher.withContext(Dispatchers.IO, StationLoader(repository, request, null, 5.toByte()), this)
                if (page === suspended) {
                    return suspended
                }
                page as List<*>
            } catch (e: Throwable) {
                StateUtils.failure(e)
            }
        }

        // A Result.Failure value is the failure case, and ResultKt.exceptionOrNull below extracts its
        // throwable.
        if (ResultKt.exceptionOrNull(loadOutcome) == null) {
            val trackList = loadOutcome as List<*>
            val empty = trackList.isEmpty()
            if (empty) {
                // An empty page ends paging and leaves the list as it is.
                chartCaption.value = false
            } else {
                // Skip results whose key is already shown.
                val current = chartName.value as List<*>
                val keys = ArrayList<String>(current.collectionSizeOrDefault(10))
                for (element in current) {
                    val track = element as Station
                    var key = track.id
                    // When the id is blank, the url is used as the key instead, both for
                    // shown items and new ones.
                    if (key.isBlank()) {
                        key = track.streamUrl
                    }
                    keys.add(key)
                }
                // Only keys of already shown items are checked, so two new items sharing a key are
                // both kept.
                val existingIds = keys.toSet()
                val filtered = ArrayList<Any?>()
                for (element in trackList) {
                    val track = element as Station
                    var key = track.id
                    if (key.isBlank()) {
                        key = track.streamUrl
                    }
                    if (!existingIds.contains(key)) {
                        filtered.add(element)
                    }
                }
                // New items go after the existing ones in page order; if every item was a
                // duplicate, the same contents are assigned again.
                chartName.value = (chartName.value as List<*>) + filtered
                // A full page means more results may follow.
                chartCaption.value = trackList.size == 50
            }
        }

        val error = ResultKt.exceptionOrNull(loadOutcome)
        if (error != null) {
            // A cancellation is rethrown before isLoading is reset, so it leaves isLoading as it
            // was.
            if (error is CancellationException) {
                throw error
            }
            // errorMessage gets the exception's own message when it has one, but the toast always
            // shows the generic search-failed text.
            val message = error.message ?: resources.getString(R.string.toast_load_more_default_error)
            errorMessage.value = message
            val toastText = resources.getString(R.string.toast_search_failed)
            Toast.makeText(appContext, toastText, Toast.LENGTH_SHORT).show()
        }

        // Reached after success, after an empty page and after any non-cancellation failure.
        isLoading.value = false
        return Unit
    }
}
