package omnibeat.app

import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DocumentLauncher
import unnamed.ExportJob
import unnamed.ImportData
import unnamed.ImportRequest
import unnamed.MaterialViews
import unnamed.MultiActionFunction
import unnamed.SnapshotValue
import unnamed.StateTask
import unnamed.StationActionLambda
import unnamed.StationStateUtils
import unnamed.UiComposer

/**
 * The station library's files for the Export/Import page: the export launcher writes the JSON
 * that ExportJob built to the chosen file, and the import launcher reads the chosen file through
 * the backup parser into the pending import, which waits for the choice of replace or merge.
 */
class LibraryFiles(private val activity: MainActivity) {
    /** The parsed file waiting for replace or merge. */
    val pendingImportState = SnapshotValue(null)

    val exportLauncher = DocumentLauncher(activity, 1, true, "application/json") { uri ->
        uri?.let { write(it, activity.exportTargetState.value, R.string.toast_exported) }
    }

    val importLauncher = DocumentLauncher(activity, 2, false, "application/json") { uri -> uri?.let(::read) }

    /** The track history's text, which StateTask's export case builds before it asks for the file. */
    val historyTextState = SnapshotValue(null)

    val historyLauncher = DocumentLauncher(activity, 3, true, "text/plain") { uri ->
        uri?.let { write(it, historyTextState.value, R.string.toast_history_exported) }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        exportLauncher.onActivityResult(requestCode, resultCode, data) ||
            importLauncher.onActivityResult(requestCode, resultCode, data) ||
            historyLauncher.onActivityResult(requestCode, resultCode, data)
    }

    /** StateTask case 12: the played tracks, separated by blank lines, to a file named for today. */
    fun exportHistory() {
        StateTask(historyLauncher, activity.logEntriesState, historyTextState, 0x0c.toByte()).invoke()
    }

    /** ExportJob variant 4: writes the text to the file, with a toast either way. */
    private fun write(uri: Uri, text: Any?, message: Int) {
        val job = ExportJob(activity, uri, text, activity.getString(message), activity.resources, 4.toByte())
        activity.scope.launch { job(this) }
    }

    /** Reads the file and parses it; a file the parser rejects leaves the library as it was. */
    private fun read(uri: Uri) {
        activity.scope.launch {
            try {
                val text = withContext(Dispatchers.IO) {
                    activity.contentResolver.openInputStream(uri)!!.use { it.readBytes().toString(Charsets.UTF_8) }
                }
                pendingImportState.value = MultiActionFunction(17.toByte()).invoke(text)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val reason = listOfNotNull(e.message, e.cause?.message).joinToString(": ")
                Toast.makeText(
                    activity, StationStateUtils.getString(activity.resources, R.string.toast_import_failed, reason),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /** The import's choice, shown while a parsed file waits: replace the library or merge into it. */
    fun content(composer: UiComposer) {
        val data = pendingImportState.value as ImportData? ?: return
        MaterialViews.text(composer, activity.getString(R.string.import_choice, data.stations.size), null)
        MaterialViews.button(composer, activity.getString(R.string.import_replace), true) { import(ImportRequest.Replace) }
        MaterialViews.button(composer, activity.getString(R.string.import_merge), true) { import(ImportRequest.Merge) }
    }

    private fun import(mode: ImportRequest) = with(activity) {
        StationActionLambda(
            scope, pendingImportState, activity, resources, store, stationsState, stationSortState, favoriteSortState,
            stationOrderState, favoriteOrderState, SnapshotValue(null), SnapshotValue(null), screenState, playerState,
            messageState
        ).invoke(mode)
    }
}
