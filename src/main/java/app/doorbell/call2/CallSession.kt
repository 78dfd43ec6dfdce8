/*
 * Wraps one video call from CallManager, identified by a call GUID. startCallSession creates the
 * call, attaches the details listener and the incoming and outgoing video views, then starts it
 * with video on. Until then the audio, video, stream and end methods do nothing. State listeners
 * are added to the controller that CallManager returns, not to the stored call.
 */
package app.doorbell.call2

import android.content.Context
import app.call.CallDetailsListener
import app.call.CallManager
import app.call.CallStateListener
import app.videocall.VideoCallController
import com.lorvirio.alarmmobile.optional.ElnoRelSurfaceImpl
import com.elnorel.sdk.call.BMXVideoView

class CallSession(private val context: Context, private val callGUID: String?) {

    private var call: VideoCallController? = null

    /**
     * Each of these forwarders returns Unit when no call has been created yet.
     */
    fun setAudioEnabled(enable: Boolean) = call?.setAudioEnabled(enable) ?: Unit

    fun endCall() = call?.endCall() ?: Unit

    fun setVideoEnabled(enable: Boolean) = call?.setVideoEnabled(enable) ?: Unit

    fun startStreams() = call?.startCall() ?: Unit

    fun addCallStateListener(callStateListener: CallStateListener) =
        CallManager.get(context).getVideoCallController().addStateListener(callStateListener)

    fun removeCallStateListener(callStateListener: CallStateListener) =
        CallManager.get(context).getVideoCallController().removeStateListener(callStateListener)

    fun startCallSession(callDetailsLoadedListener: CallDetailsListener,
                         incomingSurface: ElnoRelSurfaceImpl, outgoingSurface: BMXVideoView) {
        // A null GUID is passed to createCall as an empty string.
        call = CallManager.get(context).createCall(callGUID ?: "")
        call?.setCallDetailsLoadedListener(callDetailsLoadedListener)
        call?.setVideoViews(incomingSurface.surface, outgoingSurface)
        call?.startCall()
        call?.setVideoEnabled(true)
    }
}
