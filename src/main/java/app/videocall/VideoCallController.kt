/*
 * Contract for controlling a video call: starting and ending it, attaching incoming and outgoing
 * video views, turning audio and video on or off, switching camera, and reading its ID.
 */
package app.videocall

import app.call.CallDetailsListener
import com.elnorel.sdk.call.BMXVideoView

interface VideoCallController {

    fun setCallDetailsLoadedListener(listener: CallDetailsListener?)

    fun startCall()
    
    fun setVideoViews(incomingSV: BMXVideoView, outgoingSV: BMXVideoView)

    fun setVideoEnabled(enable: Boolean)

    fun setAudioEnabled(enable: Boolean)

    fun switchCamera()

    fun endCall()

    fun getCallId(): String?

}
