package app.call

import app.videocall.CallIdProvider

/**
 * Used to deliver details object to external the interface
 */
interface CallDetailsListener {

    /**
     * Receives the public form of the details, as produced by convertToPublicObject.
     */
    fun onDetailsLoaded(details: CallIdProvider)
}
