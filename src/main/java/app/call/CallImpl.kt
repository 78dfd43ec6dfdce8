/*
 * Controls one video call by its guid and passes each request to a TwilioCall strategy once call
 * details with a non-negative panelId exist. Until then, init asks PanelCallManager to fetch the
 * call state and registers this object as a general listener. Each control method only records its
 * request in a pending field, and views are kept as weak references. When onCallDetails gets
 * matching details, it unregisters, creates the strategy, hands it the details, notifies any
 * waiting details listener once and replays the pending state. The pending fields and
 * awaitingCallDetails carry the state between these two phases.
 */
package app.call

import app.auth2.Logger2
import app.videocall.VideoCallController
import com.elnorel.sdk.call.BMXVideoView
import com.elnorel.sdk.call.rest.CallDetails
import java.lang.ref.WeakReference

internal class CallImpl(guid: String) : VideoCallController, CallDetailsCallback {

    /**
     * Set once in init; getCallId returns it and onCallDetails matches incoming guids against it.
     */
    private val callGuid: String
    private val logTag = "CallImpl"

    /**
     * If async operation is in progress
     */
    private var awaitingCallDetails: Boolean = false

    /**
     * used to store details processing strategy
     */
    private var strategy: AbstractCallImpl? = null
    /**
     * Set by endCall while there is no strategy, then replayed as strategy.endCall.
     */
    private var pendingHold: Boolean = false
    /**
     * Set by startCall before the strategy exists; replayed before pendingHold, so a start runs
     * before an end no matter which was asked for first.
     */
    private var pendingResume: Boolean = false

    /**
     * call can work without view. But it is possible to setup it after the call creation. DO NOT persist in memory
     */
    private var incomingView: WeakReference<BMXVideoView>? = null
    /**
     * Used only together with incomingView; both must still resolve for the pair to be applied.
     */
    private var outgoingView: WeakReference<BMXVideoView>? = null
    /**
     * Null means nothing was requested; otherwise it holds the last value given to
     * setAudioEnabled.
     */
    private var pendingAudioMuted: Boolean? = null
    private var pendingVideoMuted: Boolean? = null
    private var pendingVideoEnabled: Boolean? = null
    /**
     * Set by switchCamera while there is no strategy, then replayed as strategy.switchCamera.
     */
    private var pendingEnd: Boolean = false

    /**
     * Kept only when details were not loaded at registration; it is notified once and then
     * dropped.
     */
    private var callDetailsListener: CallDetailsListener? = null

    init {
        callGuid = guid
        // A negative panelId counts as details not yet loaded.
        val details = PanelCallManager.getOrCreateDetails(getCallId())

        // If details are loaded, we can use real strategy. Otherwise wait for details arrival.
        if (details.panelId < 0) {
            PanelCallManager.fetchCallState(getCallId(), System.currentTimeMillis() + 340000)
            // This registration is what makes onCallDetails run when the details arrive.
            CallManager.getInstance().getVideoCallController().addGeneralListener(this)
            awaitingCallDetails = true
        } else {
            Logger2.logInfo(logTag, "Twilio strategy selected")
            strategy = TwilioCall(getCallId())
        }
    }

    /**
     * Runs only when a strategy exists. Each pending field is cleared after it is applied, so a
     * later call does not apply it again.
     */
    private fun applyPendingState() {
        strategy?.let {
            // we can apply settings now
            val (ok, oov) = incomingView?.get() to outgoingView?.get()
            // If either view was collected, both references are kept and nothing is handed over.
            if (ok != null && oov != null) {
                it.setVideoViews(ok!!, oov!!)
                incomingView = null
                outgoingView = null
            }

            if (pendingResume) {
                strategy?.startCall()
                pendingResume = false
            }

            if (pendingHold) {
                strategy?.endCall()
                pendingHold = false
            }

            pendingVideoEnabled?.let {
                strategy?.setVideoEnabled(it)
                pendingVideoEnabled = null
            }

            pendingAudioMuted?.let {
                strategy?.setAudioEnabled(it)
                pendingAudioMuted = null
            }

            pendingAudioMuted?.let {
                strategy?.setCameraEnabled(it)
                pendingVideoMuted = null
            }

            if (pendingEnd) {
                strategy?.switchCamera()
                pendingEnd = false
            }


        }
    }

    /**
     * Set view which is using to output video during the call. DO NOT store reference to this view, otherwise ot might cause the memory leak
     */
    override fun setVideoViews(incomingSV: BMXVideoView, outgoingSV: BMXVideoView) {
        // There is no strategy before the details load, so the views are held weakly until
        // applyPendingState.
        if (strategy == null) {
            // store objects in week reference to avoid leak
            incomingView = WeakReference(incomingSV)
            outgoingView = WeakReference(outgoingSV)
            return
        }

        strategy?.setVideoViews(incomingSV, outgoingSV)
    }

    override fun setAudioEnabled(enable: Boolean) {
        if (strategy == null) {
            // store state for further processing
            pendingAudioMuted = enable
            return
        }

        strategy?.setAudioEnabled(enable)
    }

    /**
     * To get guid
     */
    override fun getCallId(): String = callGuid

    /**
     * To stop the call
     */
    override fun endCall() {
        if (strategy == null) {
            pendingHold = true
            return
        }

        strategy?.endCall()
    }

    override fun startCall() {
        if (strategy == null) {
            pendingResume = true
            return
        }

        strategy?.startCall()
    }

    override fun setVideoEnabled(enable: Boolean) {
        if (strategy == null) {
            pendingVideoEnabled = enable
            return
        }

        strategy?.setVideoEnabled(enable)
    }

    override fun switchCamera() {
        if (strategy == null) {
            pendingEnd = true
            return
        }

        strategy?.switchCamera()
    }

    /**
     * Notifies at once if loaded details already exist, and otherwise keeps the listener for
     * onCallDetails. A new fetch starts only when init is not already waiting for one.
     */
    override fun setCallDetailsLoadedListener(callDetailsLoadedListener: CallDetailsListener?) {
        strategy?.setCallDetailsLoadedListener(callDetailsLoadedListener)
        callDetailsLoadedListener?.let {
            val direct: CallDetails = PanelCallManager.getOrCreateDetails(getCallId())
            if (direct.panelId >= 0) {
                it.onDetailsLoaded(direct.convertToPublicObject())
            } else {
                callDetailsListener = callDetailsLoadedListener
            }
        }

        if (!awaitingCallDetails) {
            PanelCallManager.fetchCallState(getCallId())
        } else {
            Logger2.logInfo(logTag, "ignore updateStatus, check started: $awaitingCallDetails")
        }
    }

    /**
     * Called when call details are loaded
     */
    override fun onCallDetails(guid: String, callDetails: CallDetails) {
        Logger2.logDebug(logTag, "details loaded guid: $guid, details: $callDetails")
        // Other guids and negative panelIds are ignored, so the call keeps waiting.
        if (getCallId() == guid && callDetails.panelId >= 0) {
            // reset general listener
            CallManager.getInstance().getVideoCallController().removeGeneralListener(this)
            Logger2.logInfo(logTag, "Twilio strategy selected")
            strategy = TwilioCall(guid)
            awaitingCallDetails = false
            // The strategy gets the details before the listener or any pending replay runs.
            strategy?.onCallDetailsUpdated(guid, callDetails)
            callDetailsListener?.onDetailsLoaded(callDetails.convertToPublicObject())
            callDetailsListener = null
            // The pending state is replayed last, once the strategy has the details.
            applyPendingState()
        }
    }
}
