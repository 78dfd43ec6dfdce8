/*
 * Drives the doorbell call screen through a view binding. It holds the incoming video surface, the
 * outgoing video view, a progress bar and a timer that fades the call controls. Nearly every
 * method posts its work to the root view, so changes run later on the UI thread in post order,
 * whatever thread the caller is on. resetVideoLayout puts the surface and progress bar into the
 * video container. start hides the progress bar, reveals the controls and wires the gestures.
 * showPanel is driven by callDetailsListener once call details load.
 */
package app.doorbell.call2

import android.view.GestureDetector
import android.view.Gravity
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.call.CallDetailsListener
import caregiver.ui.helpers.DeviceDialogCallbacks
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.threading.MainThreadExecutor
import app.ui.ViewUtils
import app.ui.binding2.BrireVoBinding
import app.util3.ControlVisibilityTimer
import app.video.gesture.DoubleTapGestureListener
import app.video.gesture.VideoGestureDetector
import app.video.gesture.VideoScaleGestureListener
import app.videocall.CallIdProvider
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.bindTalkControls
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.createLayoutHelper
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.fadeInMainControls
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.fadeInTalkControls
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.getControlLayout
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.isFabVisible
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.setGestureListeners
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.setMuteIcon
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.setPositiveButtonState
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.toggleFadeView
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar
import com.lorvirio.alarmmobile.optional.ElnoRelSurfaceImpl
import com.elnorel.sdk.call.BMXVideoView

class DoorbellView2(doorbellBinding: BrireVoBinding, mvpHandler: MainThreadExecutor) : Starter {

    companion object {
        // Delay before the call controls fade out again
        private const val CONTROLS_HIDE_DELAY_MS = 3000L
        /**
         * Id passed to getControlLayout to find the panel that showPanel makes visible.
         */
        private const val PANEL_CONTROL_ID = 108
    }

    private val binding = doorbellBinding
    private val controlIconRes = DrawableResources.icn_user_control_open
    private val readerDoorRes = StringResources.reader_door
    private val context = binding.root.context
    /**
     * Receives this view, which implements Starter, as its second argument.
     */
    val incomingSurface = ElnoRelSurfaceImpl(context, this)
    val outgoingVideo = BMXVideoView(context, null)
    private val progressBar = BrandedProgressBar(context)
    /**
     * Both callbacks ignore their value and call toggleFadeView, so the controls toggle both when
     * a value is scheduled and when it is debounced.
     */
    private val autoHideListener = object : ControlVisibilityTimer.DebounceListener<Boolean> {
        override fun onDebounce(value: Boolean) {
            binding.toggleFadeView()
        }

        override fun onScheduled(scheduledValue: Boolean) {
            binding.toggleFadeView()
        }
    }
    private val autoHideTimer = ControlVisibilityTimer(mvpHandler, autoHideListener, CONTROLS_HIDE_DELAY_MS)
    /**
     * A confirmed single tap submits the current isFabVisible result to the timer, then calls
     * performClick so accessibility sees the click. Returning true consumes the event.
     */
    private val touchListener = View.OnTouchListener { view, _ ->
        autoHideTimer.submit(binding.isFabVisible())
        view.performClick()
        true
    }
    val callDetailsListener = object : CallDetailsListener {
        override fun onDetailsLoaded(details: CallIdProvider) = showPanel(details.getCallId().orEmpty())
    }

    private fun showControlsAsync() {
        binding.root.post {
            val layout = binding.createLayoutHelper()
            layout.endCallView.text.visibility = View.VISIBLE
            layout.endCallView.button.visibility = View.VISIBLE
            // A zero delay fades the main controls in at once.
            binding.fadeInMainControls(0L)
        }
    }

    private fun hideProgressAsync() {
        binding.root.post {
            progressBar.visibility = View.GONE
            // Submits true to the auto-hide timer right after the progress bar is hidden.
            autoHideTimer.submit(true)
        }
    }

    private fun showTalkViewsAsync() {
        binding.root.post {
            // This is the same call setPopupButtonVisible makes, here with false, so the popup
            // button starts hidden while the system status button is revealed.
            binding.setPositiveButtonState(false, controlIconRes, readerDoorRes, true)
            val layout = binding.createLayoutHelper()
            layout.systemStatusView.text.visibility = View.VISIBLE
            layout.systemStatusView.button.visibility = View.VISIBLE
            ViewUtils.fadeIn(layout.systemStatusView.button, 0L)
        }
    }

    private fun showPushToTalkAsync() {
        binding.root.post {
            val layout = binding.createLayoutHelper()
            layout.talkText.visibility = View.VISIBLE
            layout.talkButton.apply {
                // The talk button is shown in full-duplex mode with talking switched off.
                setIsFullDuplex(true)
                setTalkEnabled(false)
                visibility = View.VISIBLE
            }
            binding.fadeInTalkControls(0L)
        }
    }

    fun setTalkListeners(
        buttonClickListener: DeviceDialogCallbacks,
        pushToTalkListener: PushTalkImageButton.ButtonListener
    ) {
        binding.root.post { binding.bindTalkControls(buttonClickListener, pushToTalkListener, true, true) }
    }

    fun setSpeakerEnabled(speakerEnabled: Boolean) {
        binding.root.post { binding.setMuteIcon(speakerEnabled) }
    }

    fun setPopupButtonVisible(showPopupButton: Boolean) {
        binding.root.post { binding.setPositiveButtonState(showPopupButton, controlIconRes, readerDoorRes, true) }
    }

    fun setTalkText(talkButtonText: String) {
        binding.root.post {
            binding.createLayoutHelper().talkText.text = talkButtonText
        }
    }

    /** The talk button's accessibility description (the mute or unmute text). */
    fun setTalkDescription(talkDescription: String) {
        binding.root.post {
            binding.createLayoutHelper().talkButton.contentDescription = talkDescription
        }
    }

    override fun start() {
        hideProgressAsync()
        // The progress-bar hide is queued before the view reveals. initGestures builds its
        // detectors immediately and only queues their binding.
        showAllViewsAsync()
        initGestures()
    }

    fun getMuteDescription(): String = context.getString(StringResources.accessibility_doorbell_mute)

    fun getUnmuteDescription(): String = context.getString(StringResources.accessibility_doorbell_unmute)

    /**
     * The three helpers each post again from inside this block. Their work therefore runs after
     * this block has already made the overlay buttons visible.
     */
    private fun showAllViewsAsync() {
        binding.root.post {
            showControlsAsync()
            showTalkViewsAsync()
            showPushToTalkAsync()
            binding.createLayoutHelper().overlayButtons.buttonHolderLayout.visibility = View.VISIBLE
            binding.createLayoutHelper().overlayButtons.twaMuteButton.visibility = View.VISIBLE
        }
    }

    private fun initGestures() {
        // Single taps go to touchListener. The scale and double-tap listeners both receive the
        // incoming surface, the video container and this detector.
        val gestureDetector = VideoGestureDetector(incomingSurface).apply {
            setSingleTapConfirmedListener(touchListener)
        }
        val scaleGestureDetector =
            ScaleGestureDetector(context, VideoScaleGestureListener(incomingSurface, binding.doorbellVideoContainer, gestureDetector))
        val doubleTap = DoubleTapGestureListener(incomingSurface, binding.doorbellVideoContainer, gestureDetector)
        val doubleTapDetector = GestureDetector(context, doubleTap)
        // Posted on the container, so it runs after work already queued on the UI thread.
        binding.doorbellVideoContainer.post {
            binding.doorbellVideoContainer.setScaleGestureDetectorEnabled(true)
            binding.setGestureListeners(gestureDetector, scaleGestureDetector, doubleTapDetector)
        }
    }

    fun resetVideoLayout() {
        binding.root.post {
            // Clearing the container first keeps repeated calls from adding the surface or
            // progress bar twice.
            binding.doorbellVideoContainer.removeAllViews()
            // set incoming video parameters
            val incomingParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            incomingSurface.layoutParams = incomingParams
            incomingSurface.visibility = View.VISIBLE
            (binding.doorbellVideoContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                bottomToTop = binding.portraitCallButtonsLinearLayout.id
                topToTop = binding.root.id
                binding.doorbellVideoContainer.layoutParams = this
            }
            binding.videoView.removeAllViews()
            progressBar.visibility = View.VISIBLE
            // In a FrameLayout, later children draw on top. The centered progress bar is added
            // first and the full-size surface after it.
            binding.doorbellVideoContainer.addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            binding.doorbellVideoContainer.addView(incomingSurface)
        }
    }

    fun showPanel(panelName: String) {
        binding.root.post {
            // Nothing happens if no control layout has this id. The text view is looked up by a
            // tag equal to the doorbell_call_text string, and if none is found the text update is
            // skipped.
            binding.getControlLayout(PANEL_CONTROL_ID)?.apply {
                visibility = View.VISIBLE
                val tv = findViewWithTag<TextView>(context.getString(StringResources.doorbell_call_text))
                tv?.text = context.getString(StringResources.intercom_unlock_panel, panelName)
            }
        }
    }
}
