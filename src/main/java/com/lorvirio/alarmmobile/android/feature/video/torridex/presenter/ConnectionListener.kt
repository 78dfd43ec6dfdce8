package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

/**
 * Told the outcome of one connection attempt to a camera being installed, by the id of the
 * candidate connection that was tried.
 */
interface ConnectionListener {
    fun onConnectionResult(connectionInfoId: Int, success: Boolean)
}
