@file:JvmName("z")

package app.streams

import okio.ZipFileSystem as j

fun FileSystem.a(zipPath: Path): FileSystem {
    // Passes zipPath first and the receiver second, the reverse of the extension form.
    return j(zipPath, this)
}
