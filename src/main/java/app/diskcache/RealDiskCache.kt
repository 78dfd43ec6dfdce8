/*
 * Puts the DiskCache interface over a DiskLruCache. String keys are hashed before any lookup, and
 * each entry holds two files: metadata at index 0 and data at index 1. Editors and snapshots from
 * the LRU cache are wrapped so callers see only those two paths.
 */
package app.diskcache

import app.coroutines.BitmapLoader
import app.streams.FileSystem
import app.streams.Path2
import app.streams.RequestProcessor

internal class RealDiskCache(
    val maxSize: Long,
    val directory: Path2,
    override val fileSystem: FileSystem,
    cleanupCoroutineContext: BitmapLoader,
) : DiskCache {
    /**
     * valueCount 2 matches the two file indices defined in the companion object.
     */
    private val diskCache =
        DiskLruCache(
            fileSystem = fileSystem,
            directory = directory,
            appVersion = 3,
            valueCount = 2,
            maxSize = maxSize,
            cleanupCoroutineContext = cleanupCoroutineContext,
        )

    /**
     * The same key string always hashes to the same hex name, so edit and get reach the same
     * entry.
     */
    private fun hashKey(key: String): String = RequestProcessor.encode(key).md5().hex()

    /**
     * A null from the underlying edit passes through as null; otherwise the editor is wrapped.
     */
    override fun edit(key: String): DiskCache.Editor? = diskCache.edit(hashKey(key))?.let(::RealEditor)

    override fun get(key: String): DiskCache.Snapshot? = diskCache.get(hashKey(key))?.let(::RealSnapshot)

    private class RealEditor(
        private val editor: DiskLruCache.Editor,
    ) : DiskCache.Editor {
        override val metadata: Path2 get() = editor.file(METADATA_INDEX)
        override val data: Path2 get() = editor.file(DATA_INDEX)

        override fun abort() = editor.abort()

        override fun snapshot(): RealSnapshot? = editor.snapshot()?.let(::RealSnapshot)
    }

    private class RealSnapshot(
        private val snapshot: DiskLruCache.Snapshot,
    ) : DiskCache.Snapshot {
        override val metadata: Path2 get() = snapshot.file(METADATA_INDEX)
        override val data: Path2 get() = snapshot.file(DATA_INDEX)

        override fun edit(): RealEditor? = snapshot.edit()?.let(::RealEditor)

        override fun close() = snapshot.close()
    }

    companion object {
        private const val METADATA_INDEX = 0
        private const val DATA_INDEX = 1
    }
}
