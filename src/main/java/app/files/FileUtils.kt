package app.files

import java.io.File

/**
 * Plain facts about a file that the image and download helpers read.
 */
object FileUtils {
    /**
     * The file's type as its callers compare it: the extension without the dot ("pdf" for
     * "bill.pdf"), empty when the name has none.
     */
    fun checksum(file: File): String = file.extension

    /** The name that the file is saved under, e.g. in MediaStore. */
    fun displayName(file: File): String = file.name
}
