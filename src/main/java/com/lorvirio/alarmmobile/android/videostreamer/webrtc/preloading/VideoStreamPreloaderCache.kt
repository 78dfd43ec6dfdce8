/*
 * Declares a store of stream preloaders keyed by MAC address, plus a list of recently streamed
 * addresses; each preloader is wrapped as a success or error entry.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

interface VideoStreamPreloaderCache {
    val recentlyStreamedMacAddresses: List<String>
    fun cacheRecentlyStreamedMacAddress(recentlyStreamedMacAddress: String)
    fun containsKey(macAddress: String): Boolean
    fun getWebRTCStreamPreloader(macAddress: String): Entry<ADCWebRTCStreamPreloader>?
    fun cacheWebRTCStreamPreloader(macAddress: String, webRTCStream: Entry<ADCWebRTCStreamPreloader>?)

    sealed class Entry<T> {
        abstract val data: T

        data class Error<T>(override val data: T) : Entry<T>()
        // Success requires a non-null type, while Error also accepts a nullable one.
        data class Success<T: Any>(override val data: T) : Entry<T>()
    }
}
