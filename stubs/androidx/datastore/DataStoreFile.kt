// Stand-in for DataStore's dataStoreFile (androidx.datastore's DataStoreFile), which the served
// preferences core does not hold.
@file:JvmName("DataStoreFile")

package androidx.datastore

import android.content.Context
import java.io.File

/** The file a DataStore of this name keeps its data in. */
fun Context.dataStoreFile(fileName: String): File = File(applicationContext.filesDir, "datastore/$fileName")
