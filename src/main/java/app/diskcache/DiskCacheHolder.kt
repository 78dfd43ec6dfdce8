package app.diskcache

import app.streams.FileSystem

/**
 * Built on first access; later reads return the same instance.
 */
private val lazyCache: DiskCache by lazy {
    createDiskCache()
}

/**
 * Lazily initialized DiskCache shared across the entire app. Content is cached in the
 * system temporary directory.
 */
val diskCache: DiskCache
    get() = lazyCache

private fun createDiskCache(): DiskCache {
    // Only the directory is set; other builder settings keep their defaults.
    val cacheDir = FileSystem.systemTempDirectory.resolve("coil3_disk_cache")
    return DiskCache
        .Builder()
        .directory(cacheDir)
        .build()
}
