/*
 * Creates a VideoCallController from a guid and also returns a CallListeners object.
 */
package app.videocall

import app.call.CallListeners

interface VideoCallFactory {
    fun createCall(guid: String): VideoCallController
    fun getVideoCallController(): CallListeners
}
