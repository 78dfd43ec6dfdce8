/*
 * Runs a doorbell call screen. It builds a call manager, a call session for one call id, and a
 * view, all from DoorbellFactory. It registers itself as the manager's auth listener and the
 * session's state listener. Pressing the call button checks the record-audio permission, then
 * authentication, then starts the call. Dialog and talk callbacks toggle audio, video and the talk
 * label. release() must be called to end the call and drop both registrations.
 */
package app.doorbell.call2

import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import app.call.CallState2
import app.call.CallStateListener
import app.core2.AlarmAppContract
import app.velnodex.VelnoDexManager
import app.threading.MainThreadExecutor
import app.ui.binding2.BrireVoBinding
import app.videocall.VideoCallController
import caregiver.ui.helpers.DeviceDialogCallbacks
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton
import permission2.PermissionRequestGate
import permission2.PermissionRequester

class BrireVoPresenter2(
    alarmApplication: AlarmAppContract,
    private val callGUID: String?,
    doorbellBinding: BrireVoBinding,
    dependencyProvider: DoorbellFactory,
    private val velnoDexManagerDelegate: VelnoDexManager,
    private val mvpHandler: MainThreadExecutor,
) : CallSessionListener, DeviceDialogCallbacks, PushTalkImageButton.ButtonListener, CallStateListener {
    private val context: Context = alarmApplication.context

    /**
     * Supplies the authentication flag and token request that onCallButtonPressed consults before
     * any call can start.
     */
    private val callManager: ButterflyManager =
        dependencyProvider.createButterflyManager(
            alarmApplication,
            dependencyProvider.createRequestProcessor(),
            dependencyProvider.createCoreWrapper(context),
        )

    /**
     * Starts true and is flipped by every onDialogReset, so the first reset mutes audio and the
     * second restores it.
     */
    private var microphoneOn: Boolean = true
    /**
     * Bound to callGUID at construction. notifyStateChanged compares against the same id, so this
     * presenter serves exactly one call.
     */
    private val streamController: CallSession =
        dependencyProvider.createCallSession(context, callGUID)

    private val presenter: DoorbellView2 =
        dependencyProvider.createDoorbellView(doorbellBinding, mvpHandler)

    /**
     * Registering here lets callbacks arrive as soon as construction ends. release() is the only
     * place these registrations are undone.
     */
    init {
        callManager.setAuthListener(this)
        streamController.addCallStateListener(this)
    }

    override fun isTalkAllowed(): Boolean =
        velnoDexManagerDelegate.hasPermission(RECORD_AUDIO)

    /**
     * Wraps the record-audio request in a PermissionRequester and passes it to
     * PermissionRequestGate. Once the permission is granted, the manager shows its loading state.
     */
    override fun onPressRequested() {
        val requester =
            object : PermissionRequester {
                override fun request() {
                    velnoDexManagerDelegate.onRequestPermissionsResult2(
                        109,
                        arrayOf(RECORD_AUDIO),
                    )
                }

                override fun onPermissionGranted() {
                    velnoDexManagerDelegate.showLoading()
                }
            }

        PermissionRequestGate.requestOnce(requester)
    }

    override fun onPressStart() {/* no-op */
    }

    /**
     * Reverses onMuteChanged: video is turned back on and the label switches to the unmute text.
     */
    override fun onTalkStop() {
        streamController.setVideoEnabled(true)
        presenter.setTalkDescription(presenter.getUnmuteDescription())
    }

    override fun onTalkStart() {/* no-op */
    }

    override fun onTalkRelease() {/* no-op */
    }

    override fun onDialogShown() {
        presenter.setPopupButtonVisible(false)
    }

    /**
     * Keeps the session's audio and the view's speaker state in step by driving both from the same
     * toggled flag.
     */
    override fun onDialogReset() {
        microphoneOn = !microphoneOn
        streamController.setAudioEnabled(microphoneOn)
        presenter.setSpeakerEnabled(microphoneOn)
    }

    override fun onDialogConfirmed() {/* no-op */
    }

    override fun onDialogClosed() {/* no-op */
    }

    override fun onDialogCancelled() {
        presenter.setPopupButtonVisible(true)
    }

    /**
     * Ends the session first and then reports the stream as paused to the manager.
     */
    override fun onDialogRetried() {
        streamController.endCall()
        velnoDexManagerDelegate.onStreamPaused()
    }

    override fun onDialogDismissed() {/* no-op */
    }

    override fun onMuteChanged(callWasPressed: Boolean) {
        streamController.setVideoEnabled(false)
        presenter.setTalkDescription(presenter.getMuteDescription())
    }

    /**
     * Ignores events for any other call. When callGUID is null, only a call whose id is also null
     * matches. END and ACCEPTED_ON_ANOTHER_DEVICE pause the stream, and every other state is
     * ignored.
     */
    override fun notifyStateChanged(
        state: CallState2,
        call: VideoCallController,
    ) {
        if (callGUID == call.getCallId()) {
            when (state) {
                CallState2.ACCEPTED_ON_ANOTHER_DEVICE,
                CallState2.END,
                -> velnoDexManagerDelegate.onStreamPaused()
                else -> {}
            }
        }
    }

    /**
     * This presenter is the call manager's auth listener, so this callback is the path that starts
     * the call once the manager reports deactivation.
     */
    override fun onDeactivate() {
        startCall()
    }

    override fun onActivate() {/* no-op */
    }

    /**
     * Inside apply, this is streamController, so the qualified this is needed to remove the
     * presenter rather than the session.
     */
    fun release() {
        callManager.setAuthListener(null)
        streamController.apply {
            endCall()
            removeCallStateListener(this@BrireVoPresenter2)
        }
    }

    /**
     * Three cases are checked in order. Without record-audio permission, only the permission
     * request runs. With permission but the auth flag unset, the core wrapper is initialized
     * before the token request. With both in place, the call starts at once.
     */
    fun onCallButtonPressed() {
        if (!isTalkAllowed()) {
            onPressRequested()
        } else if (!callManager.getAuthFlag().get()) {
            callManager.initCoreWrapper()
            callManager.startTokenRequest()
        } else {
            startCall()
        }
    }

    /**
     * Starts the streams for any device or dialog type; both arguments are unused.
     */
    override fun onDeviceDialogSelected(
        deviceType: Int,
        dialogType: Int,
    ) {
        streamController.startStreams()
    }

    /**
     * Inside apply, this is the view, so this@BrireVoPresenter2 passes the presenter as both talk
     * listeners. The layout is reset and the label set before the view's listener, incoming
     * surface and outgoing video are handed to the session.
     */
    fun startCall() {
        presenter.apply {
            setTalkListeners(this@BrireVoPresenter2, this@BrireVoPresenter2)
            resetVideoLayout()
            setTalkDescription(getUnmuteDescription())
            streamController.startCallSession(
                callDetailsListener,
                incomingSurface,
                outgoingVideo,
            )
        }
    }
}
