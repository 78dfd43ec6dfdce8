/*
 * Mounts the zip at zipPath as a FileSystem via Okio's openZip.
 */
@file:JvmName("z")

package app.streams

import okio.FileSystem
import okio.Path
import okio.openZip

fun FileSystem.a(zipPath: Path): FileSystem {
    return openZip(zipPath)
}
