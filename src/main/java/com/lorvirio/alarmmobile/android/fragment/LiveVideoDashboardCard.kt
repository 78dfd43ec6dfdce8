/*
 * Describes the live video card on the dashboard and provides its multiple live video presenter.
 * The card is gated by a live video view check, expects a camera list response and builds a video
 * layout and delegate. getFragment picks the doorbell tabs screen or the video screen from the
 * camera group held in the presenter cache. onAttachContext fills in a stored decoder instance
 * limit on a background thread when none is stored yet.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.content.Context
import app.camera.settings.MediaCodecPreferences
import alarm.card.CardHost
import app.dashboard.cards2.VideoDashboardCardDelegate
import app.analytics4.getMaxSupportedInstances2
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenterImpl
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import app.devices.ui.DeviceKind
import permissionchecks.DoorbellVideoCardPermission
import app.events.model.IconIds
import app.permissions.gates.LiveVideoViewGate
import app.permissions.gates.NoSystemsAccessGate
import app.livevideo.presenter.LiveVideoCallbacks
import app.ui2.MailboxKeyHolder
import di.AppModule
import nest.properties.NestPropertiesManager
import permissions6.PermissionCheck
import presenter.cache.PresenterCache
import app.util2.PresenterProvider
import app.alarm.priority.CardPriority
import app.resources2.StringResources
import app.googlesignin.GoogleSignInManager
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ui.DarkThemeState.isDarkThemeActive
import app.threading2.startThread
import app.video.clips.ResolutionCapabilitiesHelper
import app.webservice.coroutine.ResponseBase

class LiveVideoDashboardCard(dashboardToggles: CardVisibility? = null) :
    ToggleDashboardCard(dashboardToggles),
    PresenterProvider<MultipleLiveVideoPresenter> {

    override fun getCardName() =
        CardVideoLayout::class.java.canonicalName

    override fun getFragment(): AlarmFragment {
        // The callbacks come from the presenter cache under a fixed key, so the screen chosen
        // depends on whatever presenter last stored them there.
        val callbacks = MailboxKeyHolder<LiveVideoCallbacks>("CURRENTLY_SELECTED_CAMERA_GROUP").load(PresenterCache)
        val cameraGroup = callbacks?.getCameraGroup()
        // Trace: with no stored callbacks, cameraGroup is null and isSwitching() == true is false,
        // so the video screen opens. A DOORBELL group opens its primary camera in the tabs screen
        // only when the doorbell video card permission check fails; when it passes, doorbell
        // groups also get the video screen.
        return if (cameraGroup == null && callbacks?.isSwitching() == true) {
            // no camera group resolved yet while the selection is switching
            DoorbellTabsFragment.newInstance(isDarkThemeActive())
        } else if (cameraGroup != null && cameraGroup.getViewType2() == DeviceKind.DOORBELL &&
            !SystemGroupStoreDelegate().checkPermission(DoorbellVideoCardPermission())
        ) {
            DoorbellTabsFragment.newInstanceForDevice(cameraGroup.primaryCamera.getDeviceId(), isDarkThemeActive())
        } else {
            VideoFragmentMvp.newInstance(isDarkThemeActive())
        }
    }

    override fun getDataSource(): PermissionCheck? =
        LiveVideoViewGate()

    override fun getDescription(): String =
        LiveCameraFragment::class.java.simpleName

    override fun getTitleResId(): Int = titleResId
    override fun getToggleKey(): Int = sortOrder

    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost,
    ): VideoDashboardCardDelegate = VideoDashboardCardDelegate(
        alarmApplication,
        this,
        getCardName(),
    )

    override fun onAttachContext(context: Context) {
        // Created before the permission checks, so the placeholder exists even when the rest of
        // this method does nothing.
        cardHelper = CameraPreviewPlaceholder(context)
        // The limit is computed only when the NoSystemsAccessGate check passes and hasMaxInstances
        // reports false. Both checks run on the calling thread; only the computation runs inside
        // startThread.
        if (SystemGroupStoreDelegate().checkPermission(NoSystemsAccessGate())) {
            val mediaCodecPreferences = MediaCodecPreferences(context)
            if (!mediaCodecPreferences.hasMaxInstances()) {
                startThread {
                    resetSelectedCameras(mediaCodecPreferences)
                }
            }
        }
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore,
    ): CardVideoLayout =
        CardVideoLayout(activity, dashboardHost, alarmApplication, this)

    /**
     * Builds the presenter with the "Dashboard" label, the localized all cameras group name, the
     * account accent color and the resolution from ResolutionCapabilitiesHelper, all read at
     * creation time. The remaining flags and nulls are positional, so keep the argument order
     * intact when editing.
     */
    override fun createPresenter(alarmApplication: AlarmAppContract): MultipleLiveVideoPresenterImpl =
        MultipleLiveVideoPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            GoogleSignInManager,
            NestPropertiesManager,
            "Dashboard",
            AppModule(),
            false,
            false,
            alarmApplication.context.getString(StringResources.all_cameras_group),
            null,
            null,
            alarmApplication.accountInfo.getAccentColor(alarmApplication.context),
            ResolutionCapabilitiesHelper(alarmApplication.context).resolution,
            false,
        )

    var cardHelper: CameraPreviewPlaceholder? = null
        private set

    override fun getResponseType(): Class<out ResponseBase> =
        responseType

    override fun getCardType(): Int =
        StringResources.menu_video

    /**
     * Stores the result of getMaxSupportedInstances2 as maxInstances in the given preferences; it
     * is called only from the thread started in onAttachContext.
     */
    private fun resetSelectedCameras(mediaCodecPreferences: MediaCodecPreferences) {
        mediaCodecPreferences.maxInstances = getMaxSupportedInstances2()
    }

    override val priority = CardPriority.ALARM_VIDEO_CARD_PRIORITY
    private val sortOrder = 2

    private val responseType: Class<out ResponseBase> =
        GetCameraListResponse::class.java

    private val titleResId = IconIds.featureVideo
}
