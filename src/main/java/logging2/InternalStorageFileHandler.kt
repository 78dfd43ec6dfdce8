/*
 * Wraps a java.util.logging FileHandler and carries a flag saying whether logging to internal
 * storage is on.
 */
package logging2

import java.util.logging.FileHandler

internal class InternalStorageFileHandler(
    pattern: String,
    limit: Int,
    count: Int,
    append: Boolean,
    val isInternalStorageFileHandler: Boolean,
) : FileHandler(pattern, limit, count, append)
