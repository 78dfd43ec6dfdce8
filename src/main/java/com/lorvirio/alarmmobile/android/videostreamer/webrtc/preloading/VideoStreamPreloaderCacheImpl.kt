/*
 * Keeps one process-wide, in-memory store behind the cache interface: preloader entries in a
 * concurrent map keyed by MAC address, and up to ten recently streamed addresses, newest first.
 * Taking a preloader removes it from the map, so each cached entry is handed out at most once.
 * Calling clear empties both stores.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

import java.util.concurrent.ConcurrentHashMap

object VideoStreamPreloaderCacheImpl: VideoStreamPreloaderCache {
    private val webRTCStreamPreloaderCache = ConcurrentHashMap<String, VideoStreamPreloaderCache.Entry<ADCWebRTCStreamPreloader>>()
    const val RECENTLY_STREAMED_MAC_ADDRESSES_MAX_CAPACITY = 10
    private val recentlyStreamedMacAddressesCache = LruCache<String>(RECENTLY_STREAMED_MAC_ADDRESSES_MAX_CAPACITY)

    /**
     * Wraps the snapshot in a new list, so callers never see later changes to the cache.
     */
    override val recentlyStreamedMacAddresses: List<String>
        get() = ArrayList(recentlyStreamedMacAddressesCache.getList())

    override fun cacheRecentlyStreamedMacAddress(recentlyStreamedMacAddress: String) {
        recentlyStreamedMacAddressesCache.add(recentlyStreamedMacAddress)
    }

    override fun containsKey(macAddress: String): Boolean {
        return webRTCStreamPreloaderCache.containsKey(macAddress)
    }

    override fun getWebRTCStreamPreloader(macAddress: String): VideoStreamPreloaderCache.Entry<ADCWebRTCStreamPreloader>? {
        // Reads by removing, so a second call for the same address returns null until an entry is
        // cached again.
        return webRTCStreamPreloaderCache.remove(macAddress)
    }

    override fun cacheWebRTCStreamPreloader(macAddress: String, webRTCStream: VideoStreamPreloaderCache.Entry<ADCWebRTCStreamPreloader>?) {
        // A null entry evicts the address instead of storing null, which ConcurrentHashMap does
        // not accept as a value.
        if (webRTCStream == null) {
            webRTCStreamPreloaderCache.remove(macAddress)
        } else {
            webRTCStreamPreloaderCache[macAddress] = webRTCStream
        }
    }

    fun clear() {
        webRTCStreamPreloaderCache.clear()
        recentlyStreamedMacAddressesCache.clear()
    }

    /**
     * Keeps the most recently added values first, dropping the oldest beyond [maxCapacity].
     */
    class LruCache<T>(val maxCapacity: Int) {
        private val cache = mutableListOf<T>()

        private fun trim() {
            while (cache.size > maxCapacity) {
                cache.removeAt(cache.lastIndex)
            }
        }

        fun add(value: T) {
            // Removing any earlier copy first keeps each value once and moves it to the front; for
            // example, adding B to [A, B, C] gives [B, A, C].
            cache.remove(value)
            cache.add(0, value)
            trim()
        }

        fun clear() {
            cache.clear()
        }

        fun getList(): List<T> {
            return cache.toList()
        }
    }
}
