/*
 * Coordinates one video call with a door panel. It keeps the call's camera, microphone and preview
 * state, applies it to two weakly held video views, and sends panel commands through
 * RabbitMqManager. setVideoViews binds the views, checks permissions, starts a preview image
 * download and registers a status listener that calls reset. Panel commands issued before the
 * panel id is known (negative) wait in a queue until onCallDetailsUpdated supplies a valid id.
 * State changes made before the call is started and ready are only stored. endCall applies them
 * once SIP is established, and otherwise hands off to the subclass's startCall2.
 */
package app.call

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.auth2.Logger2
import app.call.RabbitMqManager.CommandType as PanelCommand
import app.videocall.VideoCallController
import com.elnorel.sdk.call.BMXVideoView
import com.elnorel.sdk.call.rest.CallDetails
import com.elnorel.sdk.call.rest.CallStatus
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.concurrent.thread

abstract class AbstractCallImpl(private val guid: String): VideoCallController {

    private var callStarted: Boolean = false
    private var doorOpenRequested: Boolean = false
    private var sipEstablished: Boolean = false
    private var hungUp: Boolean = false
    private var statusListener: CallStatusListener? = null
    private var cameraEnabled: Boolean = false
    private var videoHolder: AudioRouter? = null
    private var incomingView: WeakReference<BMXVideoView>? = null
    private var outgoingView: WeakReference<BMXVideoView>? = null
    private var audioPermitted: Boolean = false
    private var cameraPermitted: Boolean = false
    /**
     * Set once per instance and never cleared by reset, so call_accepted reaches the panel at most
     * once.
     */
    @Volatile
    private var callAcceptedSent: Boolean = false
    private val TAG: String = "CallImpl"
    private var videoEnabled: Boolean = true
    private var microphoneMuted: Boolean = true
    /**
     * Pending commands, kept in the order they were issued. sendDelayedCommands removes each one
     * after it is sent.
     */
    private val delayedPanelCommands = ArrayList<PanelCommand>(3)


    /**
     * Runs on a worker thread started by loadPreviewImage, so the download and decode stay off the
     * UI thread. Only the final background change is posted back to the view.
     */
    private class ImagePreviewLoader(
            private val imageUrl: String,
            private val width: Int,
            private val height: Int,
            private val owner: AbstractCallImpl
    ): () -> Unit {
        override fun invoke() {
            loadImage()
        }

        private fun loadImage() {
            // The download goes to a temporary file in the SDK context's cache directory, and the
            // finally block deletes it whether or not decoding succeeds.
            val tempFile = File.createTempFile(
                    "bmx",
                    "panel_image",
                    CallManager.getInstance().sdkConfig.context.cacheDir
            )

            try {
                if(NetworkUtils.downloadFile(imageUrl, tempFile)) {
                    // The measured view size is passed in so decodeSampledBitmap can decode a
                    // reduced bitmap instead of the full image.
                    val bitmap = BitmapUtils.decodeSampledBitmap(tempFile, width, height)
                    if(bitmap != null) {
                        owner.getIncomingView()?.get()?.let { svCallPreview ->
                            val compressed = BitmapUtils.fitBitmapToView(bitmap, svCallPreview)
                            val compressedDrawable = BitmapDrawable(
                                    svCallPreview.resources,
                                    compressed
                            )
                            //Run in UI thread
                            if(!owner.isSipEstablished()) {
                                svCallPreview.post {
                                    setPreviewBackground(owner, compressedDrawable)
                                }
                            }
                        }
                    } else {
                        throw IOException("Cannot load preview image file")
                    }
                } else {
                    throw IOException("Cannot download preview image file")
                }
            } catch (e: IOException) {
                Logger2.logError(owner.getTag() + "/loadImage:", "Cannot load: " + e.message)
            } catch (e: OutOfMemoryError) {
                Logger2.logError(owner.getTag() + "/loadImage:", "Cannot load: " + e.message)
            } finally {
                if(tempFile.exists()) {
                    tempFile.delete()
                }
            }
        }

        private fun setPreviewBackground(owner: AbstractCallImpl, drawable: BitmapDrawable) {
            // Reads the weak reference again on the UI thread because the view may have been
            // released or replaced since the download began.
            owner.getIncomingView()?.get()?.background = drawable
        }

    }

    private fun sendDelayedCommands(panelId: Long) {
        if (panelId >= 0) {
            val iterator = delayedPanelCommands.listIterator()
            while (iterator.hasNext()) {
                val command = iterator.next()
                // Passing the known id explicitly keeps sendCommandToPanel from queueing the
                // command again.
                sendCommandToPanel(command, panelId)
                iterator.remove()
            }
        }
    }

    private fun checkPermissions(context: Context) {
        audioPermitted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        cameraPermitted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }


    private fun loadPreviewImage(imageUrl: String) {
        val svCallPreview: BMXVideoView? = incomingView?.get()
        // Loading the image asynchronously if the URL isn't blank
        if(!imageUrl.isBlank()) {
            svCallPreview?.let { videoView ->
                val svHeight = videoView.measuredHeight
                val svWidth = videoView.measuredWidth
                // Downloading and applying asynchronously
                thread(block = ImagePreviewLoader(imageUrl, svWidth, svHeight, this))
            }
        }
    }

    /**
     * The default argument looks up the panel id at each call. A negative id means the panel is
     * not yet known, so the command is queued instead of being sent.
     */
    private fun sendCommandToPanel(command: PanelCommand, panelId: Long = PanelCallManager.getOrCreateDetails(
            getCallId()).panelId) {
        if (panelId >= 0) {
            // Each send carries the current camera and mute flags, so the panel sees the state as
            // it is at send time.
            RabbitMqManager.sendCommand(command, cameraEnabled, microphoneMuted, getCallId(), panelId)
        } else {
            delayedPanelCommands.add(command)
        }
    }

    private fun applyCameraState(enable: Boolean) {
        applyCameraMode(enable)
        // Turning the camera on makes the outgoing preview visible, and turning it off hides it.
        applyPreviewVisibility(!enable)
    }

    private fun applyVisibility(previewHidden: Boolean) {
        if (previewHidden) {
            outgoingView?.get()?.visibility = View.INVISIBLE
        } else {
            // When shown, the outgoing view is layered above the incoming one as a media overlay,
            // so the local preview draws on top of the remote video.
            outgoingView?.get()?.visibility = View.VISIBLE
            incomingView?.get()?.setZOrderOnTop(false)
            outgoingView?.get()?.setZOrderOnTop(true)
            outgoingView?.get()?.setZOrderMediaOverlay(true)
        }
    }

    open fun setCameraEnabled(isEnabled: Boolean) {
        // Disabling is always allowed, but enabling without CAMERA permission throws.
        if (!cameraPermitted && isEnabled) {
            throw SecurityException("Camera permission denial, preview it before the call")
        }
        cameraEnabled = isEnabled
        // Before the call is started and ready, only the flag changes. endCall later applies it.
        if(callStarted && isCallReady()) {
            outgoingView?.get()?.post {
                applyCameraState(isEnabled)
            }
            sendCommandToPanel(PanelCommand.toggle_camera)
        }
    }

    /**
     * Changes the height and margins of the incoming SurfaceView
     * to keep a 4:3 video aspect ratio on the current display
     */
    protected fun adjustVideoLayout(devicePortrait: Boolean) {
        val dm = incomingView?.get()?.display ?: return
        val size = Point()
        dm.getSize(size)
        val x = size.x
        val y = size.y
        if(x > 0) {
            incomingView?.get()?.let { outgoingSV ->
                val layParams = outgoingSV.layoutParams
                if (layParams is ViewGroup.MarginLayoutParams) {
                    if (devicePortrait) {
                        layParams.height = y
                        // Centers a 4:3 box of height y horizontally. With x=1600 and y=900, the
                        // box is 1200 wide, so each side margin is 200. The multiplication happens
                        // before the division to keep integer precision.
                        val margin = (x - y * 4 / 3) / 2
                        layParams.setMargins(margin, 0, margin, 0)
                    } else {
                        // Full width at 4:3. A width of 1920 gives a height of 1440.
                        layParams.height = x * 3 / 4
                        layParams.setMargins(0, 0, 0, 0)
                    }
                    outgoingSV.layoutParams = layParams // Setting the parameters
                }
            }
        }


    }

    protected fun isMicrophoneMuted() = microphoneMuted

    protected fun isAudioPermitted() = audioPermitted

    protected fun getOutgoingView(): WeakReference<BMXVideoView>? {
        return outgoingView
    }

    protected fun setSipEstablished(value: Boolean) {
        sipEstablished = value
    }

    protected fun isVideoEnabled() = videoEnabled

    protected abstract fun startCall2()

    protected abstract fun isCallReady(): Boolean

    protected abstract fun applyCameraMode(enableCamera: Boolean)

    protected fun getIncomingView(): WeakReference<BMXVideoView>? {
        return incomingView
    }

    protected abstract fun applyPreviewState(enable: Boolean)

    protected abstract fun applyMicrophoneState(enableMicrophone: Boolean)

    protected open fun getTag() = TAG

    protected fun isSipEstablished() = sipEstablished

    protected fun isCallStarted() = callStarted

    /**
     * The listener is removed so it cannot fire for this instance again. Note that microphoneMuted
     * becomes true here, matching its initial value.
     */
    protected open fun reset() {
        callStarted = false
        doorOpenRequested = false
        incomingView = null
        outgoingView = null
        microphoneMuted = true
        cameraEnabled = false
        audioPermitted = false
        cameraPermitted = false
        // Applied directly, regardless of whether the call is ready, so the microphone is switched
        // off when state is cleared.
        applyMicrophoneState(false)
        statusListener?.let {
            CallManager.getInstance().getVideoCallController().removeCallListener(it)
        }
        statusListener = null
    }

    protected fun sendCallAccepted() {
        if(callAcceptedSent) {
            Logger2.logInfo(getTag(), "Ignore. The call accepted command has been already sent")
            return
        }
        callAcceptedSent = true
        sendCommandToPanel(PanelCommand.call_accepted)
    }

    override fun setVideoViews(incomingSV: BMXVideoView, outgoingSV: BMXVideoView) {
        // Rebinding views first clears the previous session, which also removes its listener and
        // permission flags before they are checked again.
        if(incomingView != null || outgoingView != null) {
            reset()
        }

        // Checking if we have RECORD_AUDIO and CAMERA permissions
        checkPermissions(incomingSV.context)
        incomingView = WeakReference(incomingSV)
        outgoingView = WeakReference(outgoingSV)
        videoHolder = AudioRouter(incomingSV.context)

        incomingSV.setBackgroundResource(android.R.color.transparent)

        val details = PanelCallManager.getOrCreateDetails(getCallId())
        // The preview image is fetched here only if the panel id is already known. Otherwise
        // onCallDetailsUpdated triggers the fetch later.
        if(details.panelId >= 0 && details.imageUrl != null
                && CallManager.getInstance().connected) {
            loadPreviewImage(details.imageUrl ?: "")
        }
        statusListener = object : CallStatusListener {
            override fun onCallStatusChanged(status: CallStatus, callDetails: CallDetails) {
                // The controller's listeners can receive updates for other calls, so only this
                // call's guid is handled.
                if(getCallId() == callDetails.guid) {
                    when (status) {
                        CallStatus.TIMEOUT_ONLINE_SIGNAL,
                        CallStatus.VOIP_CONNECTED,
                        CallStatus.CANCELED,
                        CallStatus.VOIP_ROLLOVER,
                        CallStatus.REJECTED -> {
                            // These statuses end the local session, and reset also removes this
                            // listener.
                            reset()
                        }
                        else -> {

                        }
                    }
                }
            }
        }
        // The listener is non-null here because it was assigned just above.
        CallManager.getInstance().getVideoCallController().addCallListener(statusListener!!)
        PanelCallManager.setCurrentGuid(getCallId())
        RabbitMqManager.setGuid(getCallId())
        Logger2.logInfo(getTag(), "Shared account: "
                + CallManager.getInstance().connected)

    }

    override fun setAudioEnabled(isEnabled: Boolean) {
        // The stored value is reapplied by endCall through applyPreviewState once the call is
        // ready.
        videoEnabled = isEnabled
        if(callStarted && isCallReady()) {
            applyPreviewState(isEnabled)
        }
    }

    abstract override fun getCallId(): String

    override fun endCall() {
        if (!callStarted) {
            // ACCEPTED is dispatched only on the first invocation, while callStarted is still
            // false.
            CallManager.getInstance().getVideoCallController().getStateListeners().dispatchState(CallState2.ACCEPTED, this)
        }
        // Must be set before the setters below, which apply state only when callStarted is true
        // and isCallReady returns true.
        callStarted = true

        if(sipEstablished) {
            sendCallAccepted()
            val turnOn = cameraEnabled
            if(turnOn && cameraPermitted) {
                // Goes through setCameraEnabled, so the panel also gets toggle_camera when the
                // call is ready.
                setCameraEnabled(turnOn)
            } else {
                applyPreviewVisibility(true)
            }
            // Enable microphone
            if(audioPermitted) {
                // Reapplies the stored mute state. Without audio permission, applyMicrophoneState
                // is not called here.
                setVideoEnabled(!microphoneMuted)
            }
            setAudioEnabled(videoEnabled)
        } else {
            // Without SIP, setup is left to the subclass. Calling endCall again after SIP is
            // established runs the branch above.
            startCall2()
        }
    }

    override fun startCall() {
        Logger2.logInfo(getTag(), "openDoor")
        // Marks the request and sends open_door, which is queued if the panel id is still unknown.
        doorOpenRequested = true
        sendCommandToPanel(PanelCommand.open_door)
    }

    override fun setVideoEnabled(isEnabled: Boolean) {
        // Unmuting requires RECORD_AUDIO, but muting is always allowed.
        if (!audioPermitted && isEnabled) {
            throw SecurityException("Microphone permission denial, preview it before the call")
        }
        microphoneMuted = !isEnabled
        if(callStarted && isCallReady()) {
            applyMicrophoneState(isEnabled)
        }
    }

    override fun switchCamera() {
        // Ends the call. An active SIP call is torn down through endCall2, and otherwise the panel
        // is told call_ended.
        Logger2.logInfo(getTag(), "hangUp, sip call has been established: ", sipEstablished)
        hungUp = true
        if (sipEstablished && callStarted) {
            // Cleared before endCall2, so later setter calls no longer apply state to the ended
            // call.
            callStarted = false
            endCall2()
        } else {
            sendCommandToPanel(PanelCommand.call_ended)
        }

    }

    override fun setCallDetailsLoadedListener(listener: CallDetailsListener?) {

    }

    fun onCallDetailsUpdated(guid: String, callDetails: CallDetails) {
        // Details for other calls, or without a valid panel id, are ignored, and queued commands
        // stay pending.
        if (getCallId() == guid && callDetails.panelId >= 0) {
            sendDelayedCommands((callDetails.panelId))
            if(!sipEstablished) {
                // The preview image is loaded only while SIP is not established, matching the
                // check inside ImagePreviewLoader.
                if(callDetails.imageUrl != null
                        && CallManager.getInstance().connected) {
                    loadPreviewImage(callDetails.imageUrl ?: "")
                }
            }
        }
    }

    protected fun getVideoHolder(): AudioRouter? {
        return videoHolder
    }

    protected fun applyPreviewVisibility(previewHidden: Boolean) {
        // The visibility and z-order changes are posted to the outgoing view's thread. If that
        // view is gone, nothing happens.
        outgoingView?.get()?.post {
            applyVisibility(previewHidden)
        }
    }

    protected abstract fun endCall2()

    protected fun isCameraEnabled(): Boolean {
        return cameraEnabled
    }

    protected fun isCameraPermitted(): Boolean {
        return cameraPermitted
    }
}
