// Stand-in for Glance's GlanceAppWidgetManager as its receivers use it: updateReceiver records which
// widget a receiver draws, in the widget manager's own preferences file.
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class WidgetUpdater(private val context: Context) {
    /** update for callers that pass their continuation themselves. */
    @Suppress("UNCHECKED_CAST")
    fun updateReceiver(receiver: Any, widget: Any, continuation: Continuation<*>): Any? =
        (suspend { update(receiver, widget) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** Records the receiver among the providers, with the widget it draws. */
    suspend fun update(receiver: Any, widget: Any) {
        val receiverName = receiver.javaClass.name
        store(context).edit { preferences ->
            preferences[ProviderKeys.PROVIDERS] = (preferences[ProviderKeys.PROVIDERS] ?: emptySet()) + receiverName
            preferences[stringPreferencesKey("provider:$receiverName")] = widget.javaClass.name
        }
    }

    companion object {
        private val stores = HashMap<String, DataStore<Preferences>>()

        /** DataStore allows one store per file in a process, so each file's store is kept. */
        fun store(context: Context): DataStore<Preferences> {
            val file = File(context.filesDir, "datastore/GlanceAppWidgetManager.preferences_pb")
            synchronized(stores) {
                return stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
            }
        }
    }
}
