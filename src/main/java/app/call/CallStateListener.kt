/*
 * A callback that receives a call's new CallState2 together with that call.
 */
package app.call

import app.videocall.VideoCallController

interface CallStateListener {

    fun notifyStateChanged(state: CallState2, call: VideoCallController)
}
