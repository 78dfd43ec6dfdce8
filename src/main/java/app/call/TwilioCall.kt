/*
 * Runs one video call over Twilio Video. The call starts when setVideoViews calls startCall2.
 * Without a token, startCall2 first asks the backend for a room token through Retrofit; the
 * success callback stores the token and calls startCall2 again, which then connects to a room
 * named after the call id, using the microphone and front camera as local tracks. Room.Listener
 * callbacks report connect, disconnect and participant events as CallState2.END through the
 * controller's CallStateNotifier. Before the call is started, remote audio is kept muted. The
 * room, the two local tracks, the token and the pending request are state shared by these steps,
 * and disconnectRoom releases them.
 */
package app.call

import android.annotation.SuppressLint
import android.content.Context
import app.auth2.Logger2
import com.elnorel.sdk.call.BMXVideoView
import com.elnorel.sdk.call.rest.APITwilio
import com.elnorel.sdk.call.rest.TwilioTokenBody
import com.twilio.video.Camera2Capturer
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoView
import java.util.UUID
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import tvi.webrtc.Camera1Enumerator
import tvi.webrtc.Camera2Enumerator
import tvi.webrtc.VideoCapturer
import tvi.webrtc.voiceengine.WebRtcAudioUtils

class TwilioCall(
    guid: String
) : AbstractCallImpl(guid), Room.Listener {

    /**
     * The same id is the room name, the key for the token request and the key used when
     * dispatching END states.
     */
    private val callId: String = guid

    override fun getCallId(): String = callId
    private var room: Room? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    private var token: String? = null
    private var tokenRequest: retrofit2.Call<ResponseBody>? = null

    /**
     * Set by connectRoom before connecting; while it is true, later calls to connectRoom return at
     * once, and this class never sets it back to false.
     */
    private var connecting = false

    /**
     * Connect to the Twilio Room by room name and token.
     */
    private fun connectRoom(roomName: String, context: Context, token: String, view: VideoView) {

        if (connecting) {
            return
        }

        connecting = true

        // These WebRTC audio settings are set before any track or connection is created in this
        // method.
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true)
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true)
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true)

        // The token authenticates the client, and the room is picked by name, which is the call
        // id.
        val builder = ConnectOptions.Builder(token).roomName(roomName)

        // Share your microphone
        if (isAudioPermitted()) {
            // Without audio permission no track is created and the builder gets no audio tracks.
            // When the microphone is muted, the track is created disabled rather than left out.
            localAudioTrack = LocalAudioTrack.create(context, !isMicrophoneMuted(), "mic")
        }
        localAudioTrack?.let { builder.audioTracks(listOf(it)) }

        // Share your camera
        val cameraCapturer: VideoCapturer? =
            if (Camera2Enumerator.isSupported(context)) {
                // Camera2 is used where the device supports it, otherwise Camera1, and the first
                // front-facing camera wins in both cases; with no front camera the capturer is
                // null and no video is sent.
                val camera2Enumerator = Camera2Enumerator(context)
                camera2Enumerator
                    .deviceNames
                    .firstOrNull { camera2Enumerator.isFrontFacing(it) }
                    ?.let { deviceName ->
                        Camera2Capturer(context, deviceName)
                    }
            } else {
                val camera1Enumerator = Camera1Enumerator()
                camera1Enumerator
                    .deviceNames
                    .firstOrNull { camera1Enumerator.isFrontFacing(it) }
                    ?.let { deviceName ->
                        CameraCapturer(context, deviceName)
                    }
            }

        cameraCapturer?.let { videoCapturer ->
            if (isCameraPermitted()) {
                // Needs both a capturer and camera permission; the track starts enabled or
                // disabled to match isCameraEnabled, so applyCameraMode can toggle it later.
                localVideoTrack = LocalVideoTrack.create(context, isCameraEnabled(), videoCapturer)
            }

            // Rendering the local track into the outgoing view gives the user's own preview.
            localVideoTrack?.addSink(view)

            localVideoTrack?.let { builder.videoTracks(listOf(it)) }
        }

        // With automatic subscription, published remote tracks are subscribed on their own, so the
        // participant listener's onAudioTrackSubscribed and onVideoTrackSubscribed callbacks fire.
        builder.enableAutomaticSubscription(true)

        // Connect to the room using a Twilio Access Token
        room = Video.connect(context, builder.build(), this)
    }

    /**
     * Turns playback off or on for each remote audio track that is already subscribed;
     * publications with no track yet are skipped, so the subscribe callback applies the mute again
     * when a track arrives.
     */
    private fun setRemoteAudioMuted(muted: Boolean) {
        room?.remoteParticipants
            ?.forEach { participant ->
                participant?.remoteAudioTracks?.forEach { trackPublication ->
                    trackPublication?.remoteAudioTrack
                        ?.enablePlayback(!muted)
                }
            }
    }

    @SuppressLint("CommitPrefEdits")
    private fun getDeviceId(): String {
        val prefs = CallManager.getInstance().sdkConfig.preferences
        prefs.getString("twilio_device_id", null)?.let { return it }
        val newId = UUID.randomUUID().toString()
        prefs.edit().putString("twilio_device_id", newId).apply()
        return newId
    }

    /**
     * The getter builds a new listener object on each access, so each participant gets its own
     * instance. Only the audio-subscribed and video-subscribed callbacks do any work.
     */
    private val participantListener: RemoteParticipant.Listener
        get() = object : RemoteParticipant.Listener {
            override fun onAudioTrackPublished(
                remoteParticipant: RemoteParticipant,
                remoteAudioTrackPublication: RemoteAudioTrackPublication
            ) {
            }

            override fun onAudioTrackUnpublished(
                remoteParticipant: RemoteParticipant,
                remoteAudioTrackPublication: RemoteAudioTrackPublication
            ) {
            }

            override fun onAudioTrackSubscribed(
                remoteParticipant: RemoteParticipant,
                remoteAudioTrackPublication: RemoteAudioTrackPublication,
                remoteAudioTrack: RemoteAudioTrack
            ) {
                // This mutes every remote audio track, not just the new one, so audio only plays
                // once the call has started.
                if (!isCallStarted()) {
                    setRemoteAudioMuted(true)
                }
            }

            override fun onAudioTrackSubscriptionFailed(
                remoteParticipant: RemoteParticipant,
                remoteAudioTrackPublication: RemoteAudioTrackPublication,
                twilioException: TwilioException
            ) {
            }

            override fun onAudioTrackUnsubscribed(
                remoteParticipant: RemoteParticipant,
                remoteAudioTrackPublication: RemoteAudioTrackPublication,
                remoteAudioTrack: RemoteAudioTrack
            ) {
            }

            override fun onVideoTrackPublished(
                remoteParticipant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication
            ) {
            }

            override fun onVideoTrackUnpublished(
                remoteParticipant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication
            ) {
            }

            override fun onVideoTrackSubscribed(
                participant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication,
                remoteVideoTrack: RemoteVideoTrack
            ) {
                // With no incoming view the remote track is never rendered. Mirroring is off for
                // the remote picture, and the background is cleared so the video is not hidden
                // behind it.
                val view = getIncomingView()?.get()
                Logger2.logInfo(getTag(), "onVideoTrackSubscribed")
                view?.let {
                    it.setMirror(false)
                    remoteVideoTrack.addSink(it)
                    it.setBackgroundResource(android.R.color.transparent)
                    adjustVideoLayout(false)
                }
            }

            override fun onVideoTrackSubscriptionFailed(
                remoteParticipant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication,
                twilioException: TwilioException
            ) {
            }

            override fun onVideoTrackUnsubscribed(
                remoteParticipant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication,
                remoteVideoTrack: RemoteVideoTrack
            ) {
            }

            override fun onDataTrackPublished(
                remoteParticipant: RemoteParticipant,
                remoteDataTrackPublication: RemoteDataTrackPublication
            ) {
            }

            override fun onDataTrackUnpublished(
                remoteParticipant: RemoteParticipant,
                remoteDataTrackPublication: RemoteDataTrackPublication
            ) {
            }

            override fun onDataTrackSubscribed(
                remoteParticipant: RemoteParticipant,
                remoteDataTrackPublication: RemoteDataTrackPublication,
                remoteDataTrack: RemoteDataTrack
            ) {
            }

            override fun onDataTrackSubscriptionFailed(
                remoteParticipant: RemoteParticipant,
                remoteDataTrackPublication: RemoteDataTrackPublication,
                twilioException: TwilioException
            ) {
            }

            override fun onDataTrackUnsubscribed(
                remoteParticipant: RemoteParticipant,
                remoteDataTrackPublication: RemoteDataTrackPublication,
                remoteDataTrack: RemoteDataTrack
            ) {
            }

            override fun onAudioTrackEnabled(
                remoteParticipant: RemoteParticipant,
                remoteAudioTrackPublication: RemoteAudioTrackPublication
            ) {
            }

            override fun onAudioTrackDisabled(
                remoteParticipant: RemoteParticipant,
                remoteAudioTrackPublication: RemoteAudioTrackPublication
            ) {
            }

            override fun onVideoTrackEnabled(
                remoteParticipant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication
            ) {
            }

            override fun onVideoTrackDisabled(
                remoteParticipant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication
            ) {
            }
        }

    private fun requestRoomToken() {
        // Only one token request may be in flight; both callbacks clear the field, so a later
        // startCall2 can try again.
        if (tokenRequest != null) {
            return
        }

        // If the SDK client is null the whole chain yields null, nothing is sent, and the field
        // stays null.
        tokenRequest = CallManager.getInstance()
            .sdkClient
            ?.getApiRetrofit()
            ?.create(APITwilio::class.java)
            ?.get(callId, TwilioTokenBody(getDeviceId()))

        Logger2.logInfo(getTag(), "Send room token request")

        tokenRequest?.enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                Logger2.logError(getTag(), "Cannot get room token: " + t.message)
                tokenRequest = null
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                Logger2.logInfo(getTag(), "Got room token response " + response.code())
                // On a non-2xx response only the field is cleared; the token stays null, so the
                // next startCall2 requests it again.
                if (response.isSuccessful) {
                    try {
                        val body = response.body()?.string()
                        val json = body?.let { JSONObject(it) }
                            ?: throw JSONException("empty json")
                        // Expects a body shaped like {"tokens":{"twilio":"…"}}; a missing object
                        // or key throws JSONException, which the catch below logs.
                        val token = json
                            .getJSONObject("tokens")
                            .getString("twilio")
                        if (token == null || token.isBlank()) {
                            throw JSONException("blank token")
                        }
                        this@TwilioCall.token = token
                        // The token is set now, so this call takes the connect branch of
                        // startCall2.
                        startCall2()
                    } catch (err: JSONException) {
                        Logger2.logError(getTag(), "Cannot get the Room token: " + err.message)
                    }
                }
                tokenRequest = null
            }
        })
    }

    override fun startCall2() {
        // A local copy lets the null check below apply to a mutable property.
        val token = token

        if (token == null) {
            requestRoomToken()
        } else {
            // If the outgoing view is not available, this returns without connecting;
            // setVideoViews calls startCall2 again when views are supplied.
            PanelCallManager.getOrCreateDetails(callId).waitingForCall = true

            val roomName = callId
            val context = CallManager.getInstance().sdkConfig.context
            val videoView = getOutgoingView()?.get() ?: return
            connectRoom(roomName, context, token, videoView)
        }
    }

    /**
     * True while a Room object exists in any state except DISCONNECTED, so a connecting or
     * reconnecting room counts as ready.
     */
    override fun isCallReady() = room != null && room?.state != Room.State.DISCONNECTED

    override fun endCall2() = disconnectRoom()

    /**
     * Can be called more than once: the room is disconnected only if it is still connected, and it
     * is then dropped; the local tracks are released and set to null so they are not reused.
     */
    fun disconnectRoom() {
        room?.let {
            if (it.state != Room.State.DISCONNECTED) {
                it.disconnect()
            }
            room = null
        }

        localAudioTrack?.release()
        localAudioTrack = null

        localVideoTrack?.release()
        localVideoTrack = null
    }

    /**
     * The views are initialised before being passed to the superclass, and startCall2 then begins
     * the token fetch or the connect.
     */
    override fun setVideoViews(incomingSV: BMXVideoView, outgoingSV: BMXVideoView) {
        incomingSV.initDeferred()
        outgoingSV.initDeferred()

        super.setVideoViews(incomingSV, outgoingSV)

        startCall2()
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        Logger2.logError(
            "TwilioCall", "onConnectFailure " + room.name + " " + twilioException.code + " " + twilioException.explanation
        )
        // The END state goes through CallStateNotifier, which drops it if END was already the last
        // state sent for this call.
        CallManager.getInstance().getVideoCallController().getStateListeners().dispatchState(
            CallState2.END,
            CallManager.getInstance().getCall(callId)
        )
        reset()
    }

    override fun onConnected(room: Room) {
        Logger2.logInfo("TwilioCall", "onConnected " + room.name)

        setSipEstablished(true)

        getVideoHolder()?.setCommunicationMode()

        val remoteParticipants = room.remoteParticipants
        // Participants already in the room get a listener here; anyone who joins later gets one in
        // onParticipantConnected.
        remoteParticipants.forEach { it.setListener(participantListener) }

        // An empty room on connect is treated as a finished call: END is dispatched and the call
        // is reset.
        if (remoteParticipants.size == 0) {
            Logger2.logInfo(getTag(), "No participants in the room")
            CallManager.getInstance().getVideoCallController().getStateListeners().dispatchState(
                CallState2.END,
                CallManager.getInstance().getCall(callId)
            )
            reset()
            return
        }

        // If the user has already started the call, local media state is applied and acceptance is
        // sent; otherwise remote audio stays muted until the call is started.
        if (isCallStarted()) {
            setVideoEnabled(!isMicrophoneMuted())
            setAudioEnabled(isVideoEnabled())
            sendCallAccepted()
        } else {
            setRemoteAudioMuted(true)
            if (CallManager.getInstance().connected) {
                setAudioEnabled(isVideoEnabled())
            }
        }
    }

    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        Logger2.logInfo(
            "TwilioCall",
            "onDisconnected " + twilioException?.code + " " + twilioException?.explanation
        )
        CallManager.getInstance().getVideoCallController().getStateListeners().dispatchState(
            CallState2.END,
            CallManager.getInstance().getCall(callId)
        )
        reset()
    }

    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        // this is called when the other person joins the call.
        Logger2.logDebug("TwilioCall", "onParticipantConnected " + remoteParticipant.identity)
        remoteParticipant.setListener(participantListener)

        if (!isCallStarted()) {
            setRemoteAudioMuted(true)
        }
    }

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        // this is called when the other person disconnects from the call.
        Logger2.logDebug("TwilioCall", "onParticipantDisconnected " + remoteParticipant.identity)
        // Any participant leaving disconnects the whole room, which leads to onDisconnected and so
        // to an END dispatch.
        room.disconnect()
    }

    override fun onReconnected(room: Room) {
        Logger2.logInfo("TwilioCall", "onReconnected " + room.name)

        // Tracks can be subscribed again after a reconnect, so remote audio is muted again until
        // the call has started.
        if (!isCallStarted()) {
            setRemoteAudioMuted(true)
        }
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) {
        Logger2.logInfo(
            "TwilioCall",
            "onReconnecting " + room.name + " " + twilioException.code + " " + twilioException.explanation
        )
    }

    override fun onRecordingStarted(room: Room) {
        Logger2.logInfo("TwilioCall", "onRecordingStarted")
    }

    override fun onRecordingStopped(room: Room) {
        Logger2.logInfo("TwilioCall", "onRecordingStopped")
    }

    override fun applyCameraMode(enabled: Boolean) {
        // this might be called before the localVideoTrack created
        // i.e. if mode is changed before the call started
        localVideoTrack?.enable(enabled)
    }

    override fun applyPreviewState(enabled: Boolean) {
        // The preview setting is passed to the video holder's speakerphone switch.
        getVideoHolder()?.setSpeakerphoneOn(enabled)
    }

    override fun applyMicrophoneState(enabled: Boolean) {
        // Does nothing before connectRoom creates the track; the first state comes from
        // isMicrophoneMuted when the track is created.
        localAudioTrack?.enable(enabled)
    }
}
