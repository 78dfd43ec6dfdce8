/*
 * Builds the path of a file in a datastore folder under the application's files directory.
 */
package app.storage

import android.content.Context
import java.io.File

public fun Context.getDataStoreFile(fileName: String): File {
    return File((applicationContext).filesDir, "datastore/$fileName")
}
