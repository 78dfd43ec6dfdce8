package com.lorvirio.alarmmobile.android.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import presenter.cache.PresenterCache
import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview.DashboardCardLiveCameraFragmentView
import com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview.LiveCameraFragmentView
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCAudioParameters
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import app.ambient.data.SystemGroupStoreDelegate
import app.ui.binding2.LiveCameraBinding
import app.permissions.gates.VideoMenuItemConfig
import app.dashboard4.IntentReceiver
import app.livecamera.LiveCameraFragmentBindingAdapter
import app.livecamera.LiveCameraFragmentConfig
import app.livecamera.LiveCameraFragmentDelegate
import app.livecamera.LiveCameraFragmentInterfaces
import app.util4.Logger2
import app.network2.NetworkStateHelper
import app.ui.permission.isPermissionGranted
import app.webservice.request.GetCameraListRequest
import resources.R
import app.analytics4.StreamIntents
import app.threading.MainThreadHandler2
import app.ui.DarkThemeState
import app.video.VideoTile
import app.teldezo.MwsRequest

/**
 * Dashboard card that hosts the live camera view. It passes itself as the view's delegate and
 * extra-data receiver, so stream launches, permission checks and lifecycle events come back here.
 */
@SuppressLint("ViewConstructor")
class CardVideoLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: LiveVideoDashboardCard
) :
    AlarmCardLayout<LiveVideoDashboardCard>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard,
),
    LiveCameraFragmentDelegate {

    private lateinit var viewBindingAdapter: LiveCameraFragmentBindingAdapter
    /**
     * Set only in bindContent. Any lifecycle, result or header callback that arrives before
     * bindContent throws UninitializedPropertyAccessException.
     */
    private lateinit var liveCameraFragmentView: LiveCameraFragmentView
    override var shouldPlaySoundByDefault: Boolean = false

    /**
     * Built during construction, before bindContent. This card fills four of the roles, and a
     * main-thread handler fills the remaining one.
     */
    private val streamingDelegate = LiveCameraFragmentInterfaces(
        this,
        this,
        this,
        MainThreadHandler2(),
        this,
    )

    fun createPresenter(): MultipleLiveVideoPresenter {
        return dashboardCard.createPresenter(alarmApplication)
    }

    override fun shouldHideHeader(): Boolean {
        return false
    }

    override fun shouldShowHeaderTitle(): Boolean {
        return true
    }

    /**
     * The order matters: the presenter is attached before initialize, so the view has a presenter
     * when it sets itself up.
     */
    override fun bindContent(content: View) {
        setTag(CardVideoLayout::class.java.canonicalName)
        val liveCameraFragmentBinding = LiveCameraBinding.bind(content)

        viewBindingAdapter = LiveCameraFragmentBindingAdapter(liveCameraFragmentBinding)
        val doorbellCardPresenter = createPresenter()
        val preDashboardOptimization = dashboardCard.cardHelper
        liveCameraFragmentView = DashboardCardLiveCameraFragmentView(
            viewBindingAdapter,
            doorbellCardPresenter,
            streamingDelegate,
            LiveCameraFragmentConfig(preDashboardOptimization = preDashboardOptimization),
            alarmApplication
        )
        doorbellCardPresenter.attachView(liveCameraFragmentView, null)
        // onDestroy removes the entry under this same helper key.
        PresenterCache.putPresenter(DashboardVideoCardHelper.getPresenterKey(), doorbellCardPresenter)

        liveCameraFragmentView.initialize()
        // Audio is enabled only after initialize has run.
        liveCameraFragmentView.setAudioEnabled(true)
    }

    public override fun onDashboardShown() {
        super.showCard()
    }

    public override fun onDashboardHidden() {
        hideCard()
    }

    /**
     * This is the nested-result path, where the intent is never null. It differs from
     * onActivityResult, where data may be null.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, intent: Intent) {
        super.onFragmentResult(requestCode, resultCode, intent)
        liveCameraFragmentView.onNestedActivityResult(requestCode, resultCode, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        super.onActivityResult(requestCode, resultCode, data)
        liveCameraFragmentView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onExtraDataReceived(extraData: Bundle?) {
        restoreIncrementalMetric(extraData)
    }

    /**
     * autoPlayEnabled is a constant true, so content is always reported ready.
     */
    override fun isContentReady(): Boolean {
        return autoPlayEnabled
    }

    override val lifecycleOwner: LifecycleOwner get() {
        return androidx.fragment.app.FragmentManager.findFragment<androidx.fragment.app.Fragment>(this)
    }

    override val shouldHideCloseButton = true

    override fun refreshContent() {
        liveCameraFragmentView.onFragmentReady()
    }

    /**
     * Null whenever the current fragment does not implement IntentReceiver.
     */
    override val startActivityResultLauncher: IntentReceiver?
        get() = activity.getCurrentFragment() as? IntentReceiver

    override fun hasPermission(permission: String): Boolean {
        return activity.isPermissionGranted(permission)
    }

    /**
     * Each start*Stream method builds an intent for the external streaming app and starts it.
     */
    override fun startOpenEyeStream(
        camera: CameraMember,
        streamProperties: OpenEyeStreamProperties,
    ) {
        Logger2.logVerbose("Launching Streaming SDK Sample App with OESP")
        val intent = StreamIntents.buildOpenEyeIntent(
            camera,
            streamProperties,
        )

        // A missing target app is logged and not rethrown, so the dashboard stays up.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.logErrorThrowable(e, "Streaming SDK Sample App is not installed when launching OESP")
        }
    }

    override fun startSrtpStream(camera: CameraMember, streamProperties: SrtpStreamProperties) {
        Logger2.logVerbose("Launching Streaming SDK Sample App with SRTP")
        val intent = StreamIntents.buildSrtpIntent(
            camera,
            streamProperties
        )

        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.logErrorThrowable(e, "Streaming SDK Sample App is not installed when launching SRTP")
        }
    }

    override fun startWebRtcStream(
        camera: CameraMember,
        audioParameters: WebRTCAudioParameters,
        signalingServerParameters: SignalingServerParameters
    ) {
        Logger2.logVerbose("Launching Streaming SDK Sample App with WebRTC")
        val intent = StreamIntents.buildWebRtcIntent(
            camera,
            audioParameters,
            signalingServerParameters
        )

        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.logErrorThrowable(e, "Streaming SDK Sample App is not installed when launching WebRTC")
        }
    }

    override fun startRtspStream(
        camera: CameraMember,
        streamProperties: RtspStreamProperties,
    ) {
        Logger2.logVerbose("Launching Streaming SDK Sample App with RTSP")
        val intent = StreamIntents.buildRtspIntent(
            camera,
            streamProperties
        )

        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.logErrorThrowable(e, "Streaming SDK Sample App is not installed when launching RTSP")
        }
    }

    /**
     * Read once at construction, so later changes in VideoTile are not seen.
     */
    override val metricId: String = VideoTile.metricId()

    override fun stopStreaming() {
        notifyFragmentHost()
    }

    public override fun onResume(owner: LifecycleOwner) {
        // Captured before super.onResume, so the base resume cannot change the value passed on.
        val isScreenLocked = activity.isScreenLocked()
        super.onResume(owner)
        liveCameraFragmentView.onViewDestroyedBySystem(isScreenLocked)
    }

    public override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        liveCameraFragmentView.onPause()
    }

    public override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        liveCameraFragmentView.onStopPresenter()

    }

    public override val isPlaybackPaused: Boolean get() {
        // Returns true exactly when NetworkStateHelper reports a network.
        return if (NetworkStateHelper.hasNetwork(context)) {
            true
        } else {
            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        liveCameraFragmentView.onPermissionsResult(requestCode, permissions, grantResults)
    }

    public override val analyticsEventSource: String get() {
        return "Dashboard"
    }

    override fun getContentLayoutResource(): Int {
        return R.layout.live_camera_fragment
    }

    private val autoPlayEnabled = true

    override fun onHeaderAction() {
        liveCameraFragmentView.onResumeSelection()
    }

    /**
     * The view is torn down first, then the cache entry added in bindContent is removed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        liveCameraFragmentView.onDestroyView()
        PresenterCache.removePresenter(DashboardVideoCardHelper.getPresenterKey())
    }

    override fun hasData(): Boolean {
        return liveCameraFragmentView.presenter2.isFinished
    }

    /**
     * Requests the selected customer's camera list. The extras tag "tag_from_view" as "Dashboard"
     * to attribute the response to this card.
     */
    public override fun refreshCard() {
        super.refreshCard()
        val cameraListRequest = GetCameraListRequest(
            alarmApplication.customerId,
            true,
            DashboardVideoCardHelper.getCameraListFilter()
        )
        val extras = createIncrementalMetricBundle()
        extras.putString("tag_from_view", "Dashboard")
        cameraListRequest.setListener(
            MwsRequest(
                cameraListRequest,
                alarmApplication,
                extras
            )
        )
        sendRequest(cameraListRequest)
    }

    protected override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DashboardVideoCardHelper.onCardDetached()
    }

    override fun usesLayoutHost(): Boolean {
        return false
    }

    /**
     * With dark theme active and the video menu item hidden, a VideoFragmentMvp opens under the
     * doorbell nav item and skips the default path. All other cases use the default.
     */
    override fun openFragmentFromCard(fragment: AlarmFragment, isRootFragment: Boolean) {
        if (DarkThemeState.isDarkThemeActive()) {
            val videoMenuItemGate = VideoMenuItemConfig(SystemGroupStoreDelegate())
            if (!videoMenuItemGate.showVideoItem && fragment is VideoFragmentMvp) {
                backStackController.openFragmentWithNavItem(
                    fragment,
                    R.id.nav_video_doorbell
                )
                return
            }
        }
        super.openFragmentFromCard(fragment, isRootFragment)
    }
}
