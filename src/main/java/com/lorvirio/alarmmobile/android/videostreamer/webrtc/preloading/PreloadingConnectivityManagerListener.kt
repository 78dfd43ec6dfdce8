package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

/**
 * Told by [PreloadingConnectivityManager] when the default network comes or goes.
 */
internal interface PreloadingConnectivityManagerListener {
    fun onNetworkAvailable()

    fun onNetworkLost()
}
