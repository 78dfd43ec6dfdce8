/*
 * Shows the video modal in fullscreen. It inflates its own layout and hands the player's views to
 * the base fragment through overridden properties. It reports camera selection and hiding of the
 * controls to the host activity through result codes. Settings come from the "EXTRA_PROPERTIES"
 * parcelable in the arguments, or a fallback when it is absent, and they feed the presenter, the
 * camera-settings flag and the unit time zone. Section bindings exist only between onViewCreated
 * and onDestroyView. Both the minimise button and the back press ask the presenter to save view
 * state.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.fullscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.ui.binding2.FullscreenVideoModalBinding
import app.ui.binding2.NoCellDataBinding
import app.ui.binding2.NoPermissionsBinding
import app.ui.binding2.NoVideoRecordingBinding
import app.ui.binding2.ReplayControlsBinding
import app.ui.binding2.TroubleshootBinding
import app.ui.binding2.VideoGoToLiveBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.fullscreen.VideoModalFullScreenPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.BaseVideoModalFragment
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.DownstreamAudioButton
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.PlayPauseButton
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.StateAwareSpinner
import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import androidx.core.os.BundleCompat
import app.util2.DateTimeUtils
import java.util.TimeZone

class VideoModalFullscreenFragment :
    BaseVideoModalFragment(),
    VideoModalFullscreenView {

    /**
     * Assigned in onCreateView; every non-null view getter below reads through it, so using one
     * before the view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FullscreenVideoModalBinding
    /**
     * These section bindings, like the five below, are non-null only between onViewCreated and
     * onDestroyView; getters that return them stay nullable for that reason.
     */
    private var noVideoRecordingBinding: NoVideoRecordingBinding? = null
    private var replayControlsBinding: ReplayControlsBinding? = null
    private var troubleshootViewBinding: TroubleshootBinding? = null
    private var videoGoToLiveBinding: VideoGoToLiveBinding? = null
    private var noPermissionsViewBinding: NoPermissionsBinding? = null
    private var noCellDataViewBinding: NoCellDataBinding? = null

    companion object {
        fun newInstance(args: Bundle): VideoModalFullscreenFragment {
            return VideoModalFullscreenFragment().apply {
                // Arguments are set before any lifecycle callback runs, so getExtraProperties and
                // createPresenter can read them.
                arguments = args
                removePresenter()
            }
        }
    }

    private fun getExtraProperties(): ActivityHistoryExtraProperties {
        // Nothing is cached, so the bundle is read again on every call. With no arguments, or no
        // parcelable under the key, a fallback is built from the customer id, the fixed flags
        // false, true, true and the default time zone id.
        return arguments?.let { BundleCompat.getParcelable(it, "EXTRA_PROPERTIES", ActivityHistoryExtraProperties::class.java) } ?: ActivityHistoryExtraProperties(
            getCustomerId(),
            false,
            true,
            true,
            DateTimeUtils.defaultTimeZone().id
        )
    }

    override val shouldShowCameraSettings: Boolean get() {
        // Reads the extra properties afresh, so the value follows whatever the arguments hold at
        // the time of access.
        return getExtraProperties().shouldDisplayCameraSettings
    }

    private fun setUpMinimiseButton() {
        val videoPlayerBinding = viewBinding.videoPlayer
        videoPlayerBinding.iconMinimiseFullscreen.setOnClickListener { onMinimiseClick(it) }
    }

    private fun onMinimiseClick(checkedView: View) {
        // Does nothing when no presenter is present.
        presenter?.saveViewState()
    }

    override fun selectCamera(cameraIdentifier: String) {
        // The base handling runs first. Then the host activity is finished with RESULT_FIRST_USER,
        // so choosing a camera also closes fullscreen.
        super.selectCamera(cameraIdentifier)
        activity?.apply {
            setResult(Activity.RESULT_FIRST_USER)
            finish()
        }
    }

    override fun hideControls() {
        activity?.apply {
            val data = Intent().apply {
                // The arguments are copied into the result Intent, or an empty Bundle is used when
                // none are set.
                putExtras(arguments ?: Bundle())
            }
            // Result code 4 hands the fragment arguments back to the caller
            setResult(4, data)
        }
        // The activity is not finished here. The result code only reaches the caller once the
        // activity finishes by some other path, and base behaviour runs after the result is set.
        super.hideControls()
    }

    /**
     * VideoModalFragment passes this to its activity's DateSelectionListener; the fullscreen
     * activity implements none.
     */
    override fun showCameraMenu() {}

    override val controlViews: List<View> get() {
        // The getter is read once, so the tag test and the list entry use the same view.
        val volumeContainer = icnVolumeContainer
        // The list is built fresh on each access: eleven fixed views, plus the volume container
        // for twelve when it qualifies.
        return listOf(
            viewBinding.videoPlayer.viewBottomShadowContainer,

            viewBinding.videoPlayer.btnPlayPause,
            viewBinding.videoPlayer.btnToday,
            viewBinding.videoPlayer.txtDate,
            viewBinding.videoPlayer.iconCloseFullscreen,
            viewBinding.videoPlayer.spinnerCameras,
            viewBinding.videoPlayer.spinnerSettings,
            viewBinding.videoPlayer.spinnerPlaybackSpeed,
            viewBinding.videoPlayer.iconMinimiseFullscreen,
            viewBinding.videoPlayer.btnForward,
            viewBinding.videoPlayer.btnRewind,
        ) + listOfNotNull(
            // The volume container is only included when its tag marks it as visible
            if (volumeContainer.tag as? Int ?: View.GONE == View.VISIBLE) volumeContainer else null
        )
    }

    /**
     * Built from the same extra properties the fragment reads, so presenter and view agree on
     * customer id and time zone.
     */
    override fun createPresenter(): VideoModalFullScreenPresenterImpl {
        return VideoModalFullScreenPresenterImpl(
            getAlarmApplication(),
            extraProperties = getExtraProperties()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded. The fullscreen layout is inflated without attaching it,
        // since the fragment manager attaches the returned root.
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = FullscreenVideoModalBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each section binding looks up its views inside the same inflated root. They are bound
        // before initializeControls, so the nullable getters below return views rather than null.
        noVideoRecordingBinding = NoVideoRecordingBinding.bind(view)
        replayControlsBinding = ReplayControlsBinding.bind(view)
        troubleshootViewBinding = TroubleshootBinding.bind(view)
        videoGoToLiveBinding = VideoGoToLiveBinding.bind(view)
        noPermissionsViewBinding = NoPermissionsBinding.bind(view)
        noCellDataViewBinding = NoCellDataBinding.bind(view)

        // This runs after all section bindings are set, and the minimise listener is attached
        // after the base controls are initialised.
        initializeControls()
        setUpMinimiseButton()
    }

    override fun onDestroyView() {
        // Only the nullable section bindings are cleared. viewBinding keeps pointing at the old
        // view until the next onCreateView.
        super.onDestroyView()
        noVideoRecordingBinding = null
        troubleshootViewBinding = null
        replayControlsBinding = null
        videoGoToLiveBinding = null
        noPermissionsViewBinding = null
        noCellDataViewBinding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is always enabled, so while this fragment is active a back press only saves
        // view state and does not reach the activity's default back handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (presenter as? VideoModalFullScreenPresenterImpl)?.saveViewState()
            }
        }
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed. If no activity is present yet, no callback is registered.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override val tooltipsLayout: LinearLayout get() {
        // Like the other non-null view getters, this resolves through viewBinding.videoPlayer on
        // each access and must not be read before onCreateView or after the view is destroyed.
        return viewBinding.videoPlayer.customOsdLayout
    }

    override val onScreenDateTime: AlarmTextView get() {
        return viewBinding.videoPlayer.onScreenDateTime
    }

    override val icnVolume: DownstreamAudioButton get() {
        return viewBinding.videoPlayer.iconVolume
    }

    override val nextButton: ImageView? get() {
        // Null before onViewCreated and after onDestroyView, when noVideoRecordingBinding is
        // cleared.
        return noVideoRecordingBinding?.nextButton
    }

    override val backButton: ImageView? get() {
        return noVideoRecordingBinding?.backButton
    }

    override val parentLayout: ConstraintLayout get() {
        return viewBinding.videoPlayer.rootLayout
    }

    override val videoPlayerContainer: VideoPlayerContainer get() {
        return viewBinding.videoPlayer.videoPlayerContainer
    }

    /**
     * The base fragment gets these section bindings through the getters from here down to
     * noCellDataBinding; each returns null outside the view lifetime.
     */
    override val noRecordingBinding: NoVideoRecordingBinding? get() {
        return noVideoRecordingBinding
    }

    override val troubleshootBinding: TroubleshootBinding? get() {
        return troubleshootViewBinding
    }

    override val replayBinding: ReplayControlsBinding? get() {
        return replayControlsBinding
    }

    override val goToLiveBinding: VideoGoToLiveBinding? get() {
        return videoGoToLiveBinding
    }

    override val noPermissionsBinding: NoPermissionsBinding? get() {
        return noPermissionsViewBinding
    }

    override val noCellDataBinding: NoCellDataBinding? get() {
        return noCellDataViewBinding
    }

    override val icnVolumeContainer: FrameLayout get() {
        // controlViews also uses this container, adding it only when its tag holds View.VISIBLE.
        return viewBinding.videoPlayer.iconVolumeContainer
    }

    override val btnToday: LinearLayout get() {
        return viewBinding.videoPlayer.btnToday
    }

    override val btnForward: ImageView get() {
        return viewBinding.videoPlayer.btnForward
    }

    override val btnRewind: ImageView get() {
        return viewBinding.videoPlayer.btnRewind
    }

    /**
     * The overlay wrappers are views separate from btnForward and btnRewind, which are returned
     * above.
     */
    override val btnForwardOverlayWrapper: ImageView get() {
        return viewBinding.videoPlayer.btnForwardWrapper
    }

    override val btnRewindOverlayWrapper: ImageView get() {
        return viewBinding.videoPlayer.btnRewindWrapper
    }

    override val btnPlayPause: PlayPauseButton get() {
        return viewBinding.videoPlayer.btnPlayPause
    }

    override val txtDate: AlarmTextView get() {
        return viewBinding.videoPlayer.txtDate
    }

    override val txtToday: AlarmTextView get() {
        return viewBinding.videoPlayer.txtToday
    }

    override val settingsSpinner: StateAwareSpinner get() {
        return viewBinding.videoPlayer.spinnerSettings
    }

    override val playbackSpeedSpinner: StateAwareSpinner get() {
        return viewBinding.videoPlayer.spinnerPlaybackSpeed
    }

    override val cameraSpinner: StateAwareSpinner get() {
        return viewBinding.videoPlayer.spinnerCameras
    }

    override val controlsGroup: Group get() {
        return viewBinding.videoPlayer.controlsGroup
    }

    override val icnCloseLandscape: ImageView get() {
        return viewBinding.videoPlayer.iconCloseFullscreen
    }

    override val videoPreview: ImageView get() {
        return viewBinding.videoPlayer.videoPreview
    }

    override val loadingView: ProgressBar get() {
        return viewBinding.videoPlayer.loadingView
    }

    override val videoFixedAspectRatioLayout: DynamicAspectRatioFrameLayout get() {
        return viewBinding.videoPlayer.videoAspectRatioLayout
    }

    override val unitTimeZone: TimeZone get() {
        // The id comes from the extra properties, which include the default zone id in the
        // fallback. TimeZone.getTimeZone returns GMT for an id it does not recognise.
        return TimeZone.getTimeZone(getExtraProperties().unitTimeZoneId)
    }

    override val cameraName: AlarmTextView get() {
        return viewBinding.videoPlayer.cameraName
    }

    /**
     * In this fragment these three time callbacks have empty bodies, so calls to them change
     * nothing on screen.
     */
    override fun setCurrentTime(currentPlayingTime: Long) {

    }

    override fun setPlayingTime(currentPlayingTime: Long) {

    }

    override fun seekToTime(selectedDateTime: Long) {

    }
}
