/*
 * Watches the system default network and passes each gain or loss to a single listener.
 * registerNetworkCallback and stop are synchronized and guarded by isRegistered, so repeated calls
 * do nothing. stop also clears the listener and the service reference.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger

/**
 * Manages network connectivity monitoring during the preloading process for WebRTC streams.
 * This class registers for network callbacks and notifies a listener of connectivity changes.
 *
 * @param context The context used to get the system [ConnectivityManager] service.
 */

internal class PreloadingConnectivityManager(val context: Context) {

    /**
     * Becomes true only after registration succeeds. A SecurityException leaves it false, so stop
     * then skips unregistering.
     */
    private var isRegistered: Boolean = false

    private var listener: PreloadingConnectivityManagerListener? = null

    private var connectivityManager: ConnectivityManager? = null


    /**
     * Events that arrive before setListener, or after stop clears the listener, reach no one.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            listener?.onNetworkAvailable()
        }

        override fun onLost(network: Network) {
            listener?.onNetworkLost()
        }
    }

    @Synchronized
    fun registerNetworkCallback() {
        if (isRegistered) return
        // The service is looked up on every registration because stop sets it to null.
        connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        try {
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
            isRegistered = true
        } catch (e: SecurityException) {
            AlarmVideoLogger.d("[WebRTC] SecurityException occurred while registering network callback during preloading: ${e.message}")
        }
    }

    fun setListener(listener: PreloadingConnectivityManagerListener) {
        this.listener = listener
    }

    @Synchronized
    fun stop() {
        if (!isRegistered) return
        try {
            // If unregistering throws, isRegistered stays true, but the manager and listener are
            // still cleared. A later stop then calls nothing on the null manager.
            connectivityManager?.unregisterNetworkCallback(networkCallback)
            isRegistered = false
        } catch (e: IllegalArgumentException) {
            AlarmVideoLogger.d("[WebRTC] IllegalArgumentException occurred while unregistering network callback during preloading: ${e.message}")
        }
        connectivityManager = null
        listener = null
    }
}
