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
import unnamed.ActivityResultLauncher

/**
 * The station library's files for the Export/Import page: the export launcher writes the JSON
 * that ExportJob built to the chosen file, and the import launcher reads the chosen file through
 * the backup parser into the pending import, which waits for the choice of replace or merge. The
 * page's two other file actions export the track history and read a track history into it.
 */
class LibraryFiles(private val activity: MainActivity) {
    /** The parsed file waiting for replace or merge. */
    val pendingImportState = SnapshotValue(null)

    val exportLauncher = DocumentLauncher(activity, 1, true, "application/json") { uri ->
        uri?.let { write(it, activity.exportTargetState.value, R.string.toast_exported) }
    }

    val importLauncher = DocumentLauncher(activity, 2, false, "application/json") { uri ->
        uri?.let { read(it) { text -> pendingImportState.value = MultiActionFunction(17.toByte()).invoke(text) } }
    }

    /** The track history's text, which StateTask's export case builds before it asks for the file. */
    val historyTextState = SnapshotValue(null)

    val historyLauncher = DocumentLauncher(activity, 3, true, "text/plain") { uri ->
        uri?.let { write(it, historyTextState.value, R.string.toast_history_exported) }
    }

    /**
     * The Export/Import page's track-history file (ToggleCallback 0, which names it as the log page's
     * export does): that export, its text built from the history before the file is asked for.
     */
    val historyExport = object : ActivityResultLauncher {
        override fun launch(input: Any?) = exportHistory()
    }

    /**
     * The Export/Import page's text file to read (ToggleCallback 1): a track history as the export
     * writes it, whose tracks are added to the history.
     */
    val historyImportLauncher = DocumentLauncher(activity, 4, false, "text/plain") { uri ->
        uri?.let { read(it, ::importHistory) }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        exportLauncher.onActivityResult(requestCode, resultCode, data) ||
            importLauncher.onActivityResult(requestCode, resultCode, data) ||
            historyLauncher.onActivityResult(requestCode, resultCode, data) ||
            historyImportLauncher.onActivityResult(requestCode, resultCode, data)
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

    /** Each track of the text, separated by blank lines as the export writes them, added to the track history. */
    private suspend fun importHistory(text: String) {
        for (track in text.split("\n\n")) activity.store.saveTrack(track.trim())
        Toast.makeText(activity, R.string.toast_history_imported, Toast.LENGTH_SHORT).show()
    }

    /** Reads the file and hands its text on; a file the handler rejects changes nothing. */
    private fun read(uri: Uri, handle: suspend (String) -> Unit) {
        activity.scope.launch {
            try {
                val text = withContext(Dispatchers.IO) {
                    activity.contentResolver.openInputStream(uri)!!.use { it.readBytes().toString(Charsets.UTF_8) }
                }
                handle(text)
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
