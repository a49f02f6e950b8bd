package unnamed

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.compose.runtime.MutableState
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
    completion: d40?
) : ks3(2, completion), oz0 {

    var loaded = false
    var result: Any? = null

    override fun f(p1: Any?, p2: Any?): Any? {
        val scope = p1 as o50
        return (q(p2 as d40, scope) as SearchLoadMoreAction).s(f54.a)
    }

    override fun q(completion: d40, value: Any?): d40 {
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

    override fun s(outcome: Any?): Any? {
        val suspended = p50.COROUTINE_SUSPENDED
        val wasLoaded = loaded
        val loadOutcome: Any?
        if (wasLoaded) {
            if (!wasLoaded) {
                lq.e("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            loadOutcome = try {
                cm1.P(outcome)
                outcome as List<*>
            } catch (e: Throwable) {
                cm1.s(e)
            }
        } else {
            cm1.P(outcome)
            loadOutcome = try {
                // The request is built from the pager and the current list size, so the next page
                // follows what is already shown.
                val request = pager.atOffset((chartName.value as List<*>).size)
                this.result = null
                // This is set before suspending, so the resumed call reads the page from
                // `outcome`.
                loaded = true
                val page = uz1.c0(ac0.l, StationLoader(repository, request, null, 5.toByte()), this)
                if (page === suspended) {
                    return suspended
                }
                page as List<*>
            } catch (e: Throwable) {
                cm1.s(e)
            }
        }

        // A g13 value is the failure case, and h13.a below extracts its throwable.
        if (h13.a(loadOutcome) == null) {
            val trackList = loadOutcome as List<*>
            val empty = trackList.isEmpty()
            if (empty) {
                // An empty page means nothing more to load.
                chartCaption.value = false
            } else {
                // Skip results whose key is already shown.
                val current = chartName.value as List<*>
                val keys = ArrayList<String>(sw.d0(current))
                for (element in current) {
                    val track = element as Station
                    var key = track.id
                    // When gq3.h0 is true for the id, the url is used as the key instead, both for
                    // shown items and new ones.
                    if (gq3.h0(key)) {
                        key = track.streamUrl
                    }
                    keys.add(key)
                }
                val existingIds = rw.C0(keys)
                val filtered = ArrayList<Any?>()
                for (element in trackList) {
                    val track = element as Station
                    var key = track.id
                    if (gq3.h0(key)) {
                        key = track.streamUrl
                    }
                    if (!existingIds.contains(key)) {
                        filtered.add(element)
                    }
                }
                // Only unseen items are appended, and the existing order is kept.
                chartName.value = rw.u0(chartName.value as List<*>, filtered)
                // A full page means more results may follow.
                chartCaption.value = trackList.size == 50
            }
        }

        val error = h13.a(loadOutcome)
        if (error != null) {
            // Cancellation is rethrown before `isLoading` is reset, so that flag stays true on
            // cancel.
            if (error is CancellationException) {
                throw error
            }
            // When the error has no message, a default string fills in.
            val message = error.message ?: resources.getString(R.string.toast_load_more_default_error)
            errorMessage.value = message
            val toastText = resources.getString(R.string.toast_search_failed)
            Toast.makeText(appContext, toastText, Toast.LENGTH_SHORT).show()
        }

        // Reached after success, an empty page or an ordinary failure.
        isLoading.value = false
        return f54.a
    }
}
