/*
 * Shows the settings overview for one video device as a two-column grid of named sections and
 * passes every tap on to the presenter. The presenter calls back into the show/set methods, which
 * add, replace or remove adapter sections, and into the open methods, which push follow-up
 * screens. The companion factories store a DeviceOverviewInput under "input". createPresenter and
 * getPresenterKey both read it back from the arguments. Results arrive in three ways: activity
 * results with request codes 1000 and 2000, and fragment results on the activity's fragment
 * manager that are registered again for each view. The screen also sends a "deviceOverview"
 * fragment result to its parent when the parent must refresh.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import databinding.VideoSettingsDeviceOverviewFragmentBinding

import com.lorvirio.alarmmobile.android.feature.video.settings.batterystatus.model.BatteryStatusUiModel
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.actionsheet.DeviceRalriBexActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.model.DeviceOverviewInput
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter.VideoSettingsDeviceOverviewPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter.VideoSettingsDeviceOverviewPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.removedevice.RemoveDeviceActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.setcameraname.SetCameraNameActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.view.VideoSettingsDeviceStatusFragment
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.view.VideoSettingsSignalStrengthFragment
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.WebViewDoorbellNotificationsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.ralribex.TargetFragmentArgs
import app.placeholder.Refreshable
import app.placeholder.StateBundleAdapter
import app.recycler2.ListDecorationHelper
import app.recycler2.SettingsAdapter
import app.recycler2.SettingsItem
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import theme.ThemeColors
import app.screen2.ScreenId
import app.snackbar.showSnackbarRes
import com.lorvirio.alarmmobile.android.util.viewBinding
import dialogs.DialogFactory
import app.camera.ui.DraleRoFragmentFactory
import device.status.LastUpdateState
import signal.SignalStrengthState
import app.overview.model.DeviceOverviewAutomation
import app.overview.model.DeviceOverviewDeviceDetails
import app.overview.model.DeviceOverviewSettings
import videosettings.cameraname.SetCameraNameScreenArgs
import videosettings.cameraname.CameraNameChangeListener
import rennotec.CameraSettingsClient
import rules.PresenterRules

/**
 * The fragment is both the MVP fragment for this presenter type and the view the presenter talks
 * to, so the presenter drives it only through the VideoSettingsDeviceOverviewView overrides below.
 */
class VideoSettingsDeviceOverviewFragment :
    AlarmMvpFragment<
        CameraSettingsClient,
        VideoSettingsDeviceOverviewView,
        VideoSettingsDeviceOverviewPresenter,
        >(LayoutIds.video_settings_device_overview_fragment),
    VideoSettingsDeviceOverviewView {

    /**
     * Calls the base fragment's hideLoading through an explicitly qualified super call.
     */
    override fun hideLoading() = super<AlarmMvpFragment>.hideLoading()

    /**
     * Binding is only usable between view creation and view destruction, which is why
     * onDestroyView saves decoration state before the base teardown runs.
     */
    private val binding: VideoSettingsDeviceOverviewFragmentBinding by viewBinding(VideoSettingsDeviceOverviewFragmentBinding::bind)
    /**
     * Assigned in setupRecycler on every view creation, so reading it before onViewCreated throws
     * an UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: GridLayoutManager

    /**
     * Created lazily on first use because createProgressDialog calls requireContext, which needs
     * an attached fragment. The same dialog instance is then kept for the fragment's whole life,
     * across view recreations.
     */
    private val removeDeviceDialog: ProgressDialog by lazy {
        createRemoveDeviceDialog()
    }

    private val renameDeviceDialog: ProgressDialog by lazy {
        createRenameDeviceDialog()
    }

    /**
     * Created with the fragment rather than the view, so sections already put into it stay in
     * place when the view is destroyed and rebuilt.
     */
    private val adapter = SettingsAdapter()
    /**
     * Kept at fragment level so its state can be saved in onDestroyView and restored in
     * setupRecycler.
     */
    private val itemDecoration = ListDecorationHelper()

    // Device status and signal strength share a row when the other section holds a single item.
    private inner class SpanSizeProvider : GridLayoutManager.SpanSizeLookup() {
        // With the grid's two spans, a return of 1 gives a half-width cell and 2 gives a full row.
        // Both status sections are always put as single-item lists, so when both are present each
        // gets 1 and they sit side by side. If the signalStrength section is absent, findSection
        // gives null, null == 1 is false, and deviceStatus takes 2.
        override fun getSpanSize(position: Int): Int {
            // A position with no section, or with any other section id, falls through to the
            // full-row width of 2.
            return when (adapter.sectionForPosition(position)?.sectionId) {
                "deviceStatus" -> {
                    if (adapter.findSection("signalStrength")?.items?.size == 1) {
                        1
                    } else {
                        2
                    }
                }

                "signalStrength" -> {
                    if (adapter.findSection("deviceStatus")?.items?.size == 1) {
                        1
                    } else {
                        2
                    }
                }

                else -> 2
            }
        }
    }

    /**
     * Used by the base fragment for swipe-to-refresh, which isSwipeRefreshEnabled switches on.
     */
    override fun getRefreshLayout(): SwipeRefreshLayout = binding.swipeRefresh

    override fun isSwipeRefreshEnabled(): Boolean = true

    /**
     * The key is made unique per device and per input kind, so two overviews for different devices
     * don't share a presenter. For example, an input built by createForCamera whose deviceId is 42
     * adds the suffix "42true". A missing argument adds "nullfalse".
     */
    override fun getPresenterKey(): String {
            val input = arguments?.let { BundleCompat.getParcelable(it, "input", DeviceOverviewInput::class.java) }
            return super.getPresenterKey() + "${input?.deviceId}${input is DeviceOverviewInput.Device}"
        }

    override fun getTitleResId(): Int = StringResources.menu_video

    /**
     * The device could not be loaded: the spinner goes and the error is shown.
     */
    override fun showLoadFailure() {
        setLoading(false)
        showErrorText(getString(StringResources.request_failed))
    }

    companion object {
        /**
         * Wraps a bare device id in DeviceOverviewInput.Id under the "input" key that
         * createPresenter and getPresenterKey read.
         */
        fun createForDevice(
            deviceId: Int,
        ): VideoSettingsDeviceOverviewFragment {
            val input = DeviceOverviewInput.Id(deviceId)
            val fragment = VideoSettingsDeviceOverviewFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("input", input)
            }
            return fragment
        }

        /**
         * Wraps a full camera list item in DeviceOverviewInput.Device, which makes the presenter
         * key end in "true".
         */
        fun createForCamera(
            device: SettingsCameraListItem,
        ): VideoSettingsDeviceOverviewFragment {
            val input = DeviceOverviewInput.Device(device)
            val fragment = VideoSettingsDeviceOverviewFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("input", input)
            }
            return fragment
        }
    }

    /**
     * Throws IllegalStateException via error() when the fragment was created without an "input"
     * parcelable, so it must be created through one of the companion factories or given equivalent
     * arguments.
     */
    override fun createPresenter(): VideoSettingsDeviceOverviewPresenter {
        return VideoSettingsDeviceOverviewPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            VideoSettingsDeviceOverviewPresenterImpl.Permissions(),
            arguments?.let { BundleCompat.getParcelable(it, "input", DeviceOverviewInput::class.java) }
                ?: error("DeviceOverviewInput not provided!"),
            PresenterRules,
        )
    }

    override fun onFragmentResumed() {
        TODO("Not yet implemented")
    }

    /**
     * The recycler is set up before the result listeners are registered. Both depend on the view
     * lifecycle and are redone each time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler(view)
        registerFragmentResultListeners()
    }

    override fun onDestroyView() {
        // Saved while binding.recycler can still be reached, ahead of the base class's view
        // teardown.
        itemDecoration.saveState(binding.recycler)
        super.onDestroyView()

        // Swaps the section-aware lookup for the default one, so the lookup created for the
        // destroyed view is no longer attached once the view is gone. setupRecycler installs a
        // fresh SpanSizeProvider on the next view.
        layoutManager.spanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup()
    }

    private fun setupRecycler(view: View) {
        // Two columns is what SpanSizeProvider's 1 and 2 values are measured against.
        layoutManager = GridLayoutManager(view.context, 2, GridLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = SpanSizeProvider()
        }

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = layoutManager

        // Decorations are added before the saved state is restored into the same recycler.
        itemDecoration.apply {
            itemDecoration.addDecorations(binding.recycler)
            itemDecoration.restoreState(binding.recycler)
        }

        adapter.apply {
            // These ids must match the strings used with putSection and removeSection in this
            // class; a section put under an id not in this list is not placed by this ordering.
            setSectionOrder(
                listOf(
                    "name",
                    "deviceStatus",
                    "signalStrength",
                    "reconnectDevice",
                    "batteryStatus",
                    "settings",
                    "automation",
                    "usageReport",
                    "removeDevice",
                ),
            )
        }
    }

    /**
     * Only the network info screen goes through openWebViewAlt. Its screen id also forms the
     * result key listened for in registerFragmentResultListeners.
     */
    override fun openNetworkInfoSettings(deviceId: Int) {
        openWebViewAlt(ScreenId.EMBER_VIDEO_NETWORK_INFO_SETTINGS, deviceId, StringResources.video_settings_device_overview_settings_network_title)
    }

    override fun openDoorbellNotifications() {
        openFragment(WebViewDoorbellNotificationsFragment(), true)
    }

    override fun openRecordingRules() {
        openFragment(
            // (screen, title, menu title, showBackArrow, isSendingOnFinish, lockPortrait)
            EmberWebViewFragment.newScreenFragmentWithFlags(
                ScreenId.VIDEO_RULES,
                StringResources.video_settings_recording_rules,
                StringResources.menu_video,
                true,
                false,
                true,
            ),
            true,
        )
    }

    override fun openOnboardSchedule(deviceId: Int) {
        openWebView(
            ScreenId.VIDEO_ONBOARD_SCHEDULE,
            deviceId,
            StringResources.video_settings_device_overview_automation_onboard_schedule,
        )
    }

    /**
     * A null channel opens the recorder's schedule screen for the whole recorder. A channel, for
     * example 3, opens the same screen with the extra parameter "channel=3".
     */
    override fun openRecorder(recorderId: Int, channel: Int?) {
        if (channel == null) {
            openRecorderSchedule(recorderId)
        } else {
            openRecorderScheduleChannel(recorderId, channel)
        }
    }

    /**
     * Hands the currently selected customer id, the MAC address, this fragment's class name and
     * the device id to the factory, then pushes the fragment it returns.
     */
    override fun openDeviceDetail(macAddress: String, deviceId: Int) {
        val fragment = DraleRoFragmentFactory.createFragment(
            alarmApplication.selectedCustomerId,
            macAddress,
            VideoSettingsDeviceOverviewFragment::class.java.name,
            deviceId,
        )
        openFragment(fragment, true)
    }

    override fun openDeviceStatus(device: SettingsCameraListItem) {
        openFragment(
            VideoSettingsDeviceStatusFragment.newInstance(device),
            true,
        )
    }

    override fun openSignalStrength(device: SettingsCameraListItem) {
        openFragment(
            VideoSettingsSignalStrengthFragment.newInstance(device),
            true,
        )
    }

    override fun openUsageReport(deviceId: Int) {
        openWebView(
            ScreenId.VIEW_USAGE_REPORT,
            deviceId,
            StringResources.video_settings_device_overview_view_usage_report,
        )
    }

    /**
     * Request code 2000 is the one onActivityResult maps to presenter.onReconnectClicked when the
     * popup returns result code 1.
     */
    override fun showDeviceRalriBex() {
        val ralriBexPresenter = DeviceRalriBexActionSheetPresenter(alarmApplication)
        showDialog(
            TargetFragmentArgs(alarmApplication, listenerTag, 2000).createDialog(ralriBexPresenter),
        )
    }

    /**
     * The formatted number is inserted into the message string as its format argument.
     */
    override fun showSupportPhoneAlert(formattedSupportPhoneNumber: String) {
        showMessage(
            getString(
                StringResources.video_settings_device_overview_camera_name_locked_alert_message_with_support_phone_number,
                formattedSupportPhoneNumber,
            ),
        )
    }

    /**
     * The presenter is cast to CameraNameChangeListener, so a presenter that doesn't implement it
     * makes this throw ClassCastException.
     */
    override fun showRenameCameraDialog(currentCameraName: String) {
        showDialog(
            SetCameraNameScreenArgs(alarmApplication).createDialog(
                SetCameraNameActionSheetPresenter(
                    alarmApplication,
                    listener = presenter as CameraNameChangeListener,
                    currentCameraName = currentCameraName,
                ),
            ),
        )
    }

    /**
     * Each show method below passes a single-item list plus a bound click handler that forwards to
     * the matching presenter method.
     */
    override fun showName(deviceId: Int, details: DeviceOverviewDeviceDetails) {
        adapter.putSection(
            "name",
            listOf(SettingsItem.DeviceDetails(deviceId, details, ::nameClicked)),
        )
    }

    override fun showDeviceStatus(deviceId: Int, status: LastUpdateState) {
        adapter.putSection(
            "deviceStatus",
            listOf(SettingsItem.DeviceStatus(deviceId, status, ::deviceStatusClicked)),
        )
    }

    override fun showSignalStrength(deviceId: Int, signalStrength: SignalStrengthState) {
        adapter.putSection(
            "signalStrength",
            listOf(SettingsItem.SignalStrength(deviceId, signalStrength, ::signalStrengthClicked)),
        )
    }

    override fun showBatteryStatus(deviceId: Int, batteryStatus: BatteryStatusUiModel) {
        addBatteryStatusItem(deviceId, batteryStatus)
    }

    /**
     * Showing puts a one-button section and hiding removes the section by id, so the presenter can
     * toggle it any number of times.
     */
    override fun setReconnectDeviceVisible(isVisible: Boolean) {
        if (isVisible) {
            adapter.putSection(
                "reconnectDevice",
                listOf(
                    SettingsItem.Button(
                        StringResources.video_settings_device_overview_reconnect_device_button_text,
                        ColorResources.branding_action_button,
                        ::reconnectDeviceClicked,
                    ),
                ),
            )
        } else {
            adapter.removeSection("reconnectDevice")
        }
    }

    /**
     * Header and general link are always present, so the list has at least two items. With only
     * showNetwork true, items are header, general and network. The loop then visits indices 0 and
     * 1, sets enabled only on general, and leaves network, the last item, untouched.
     */
    override fun showSettings(settings: DeviceOverviewSettings) {
        val items = listOfNotNull(
            SettingsItem.Header(StringResources.video_settings_device_overview_settings),
            SettingsItem.Link(StringResources.video_settings_device_overview_settings_general, onClicked = ::generalSettingsClicked),
            SettingsItem.Link(StringResources.video_settings_device_overview_settings_network, onClicked = ::networkSettingsClicked)
                .takeIf { settings.showNetwork },
            SettingsItem.Link(StringResources.video_settings_device_overview_settings_video, onClicked = ::videoSettingsClicked)
                .takeIf { settings.showVideo },
            SettingsItem.Link(StringResources.video_settings_device_overview_settings_audio, onClicked = ::audioSettingsClicked)
                .takeIf { settings.showAudio },
            SettingsItem.Link(StringResources.video_settings_device_overview_settings_privacy_shutter, onClicked = ::privacyShutterClicked)
                .takeIf { settings.showPrivacyShutter },
            SettingsItem.Link(StringResources.video_settings_device_overview_settings_alerts, onClicked = ::alertsSettingsClicked)
                .takeIf { settings.showAlerts },
            SettingsItem.Link(StringResources.video_settings_device_overview_settings_lights, onClicked = ::lightsSettingsClicked)
                .takeIf { settings.showLights },
        )
        // Every item except headers and the last one gets the flag set
        for (index in 0 until items.lastIndex) {
            if (items[index] !is SettingsItem.Header) {
                items[index].enabled = true
            }
        }
        adapter.putSection("settings", items)
    }

    override fun showAutomation(automation: DeviceOverviewAutomation) {
        // Only the header is always present. If every flag is false and there is no connected
        // recorder, items is just the header, lastIndex is 0 and the loop below does nothing.
        val items = listOfNotNull(
            SettingsItem.Header(StringResources.video_settings_device_overview_automation),
            SettingsItem.Link(StringResources.video_settings_device_overview_automation_recording_rules, onClicked = ::recordingRulesClicked)
                .takeIf { automation.showRecordingRules },
            SettingsItem.Link(StringResources.video_settings_device_overview_automation_onboard_schedule, onClicked = ::onboardScheduleClicked)
                .takeIf { automation.showOnboardSchedule },
            SettingsItem.Link(StringResources.setup_doorbell_notifications, onClicked = ::doorbellNotificationsClicked)
                .takeIf { automation.showSetupBrireVoNotification },
            automation.connectedRecorder?.let { recorder ->
                SettingsItem.Link(
                    StringResources.video_settings_device_overview_automation_connected_recorder,
                    recorder.name,
                    onClicked = ::connectedRecorderClicked,
                )
            },
        )
        // Every item except headers and the last one gets the flag set
        for (index in 0 until items.lastIndex) {
            if (items[index] !is SettingsItem.Header) {
                items[index].enabled = true
            }
        }
        adapter.putSection("automation", items)
    }

    /**
     * Removes the whole automation section, header included.
     */
    override fun clearAutomation() {
        adapter.removeSection("automation")
    }

    /**
     * Same toggle pattern as the reconnect button, with the section built in addUsageReportItem.
     */
    override fun setUsageReportVisible(isVisible: Boolean) {
        if (isVisible) {
            addUsageReportItem()
        } else {
            adapter.removeSection("usageReport")
        }
    }

    override fun setRemoveDeviceVisible(isVisible: Boolean) {
        if (isVisible) {
            adapter.putSection(
                "removeDevice",
                listOf(
                    SettingsItem.Button(
                        StringResources.video_settings_device_overview_remove_device,
                        ThemeColors.adc_accent_red,
                        ::removeDeviceClicked,
                    ),
                ),
            )
        } else {
            adapter.removeSection("removeDevice")
        }
    }

    /**
     * Shows or hides the non-cancelable rename dialog. Calling this with false before any show
     * still creates the lazy dialog, just to dismiss it.
     */
    override fun setRenameDeviceProgress(isVisible: Boolean) {
        if (isVisible) {
            renameDeviceDialog.show()
        } else {
            renameDeviceDialog.dismiss()
        }
    }

    /**
     * Same pairing as the rename dialog, but for the remove-device progress dialog.
     */
    override fun setRemoveDeviceProgress(isVisible: Boolean) {
        if (isVisible) {
            removeDeviceDialog.show()
        } else {
            removeDeviceDialog.dismiss()
        }
    }

    /**
     * The progress bar and the swipe-refresh content are never visible together.
     */
    override fun setLoading(loading: Boolean) {
        binding.progressBar.isVisible = loading
        binding.swipeRefresh.isVisible = !loading
    }

    private fun createRemoveDeviceDialog(): ProgressDialog {
        return createProgressDialog(StringResources.video_settings_device_overview_remove_device_progress)
    }

    private fun createRenameDeviceDialog(): ProgressDialog {
        return createProgressDialog(StringResources.video_settings_device_overview_rename_device_progress)
    }

    override fun getTitleId(): Int = StringResources.video_settings_device_overview

    override fun finishRefresh() {
        super.finishRefresh()
    }

    /**
     * Only result code 1 is acted on. 1000 pairs with the dialog from launchIntentForResult, and
     * 2000 with the offline popup from showDeviceRalriBex. Any other request or result code is
     * ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The activity result with request code 1000 comes from the dialog shown in
        // launchIntentForResult.
        if (requestCode == 1000 && resultCode == 1) {
            presenter?.updateStatus()
        } else if (requestCode == 2000 && resultCode == 1) {
            // result of the device offline popup
            presenter?.onReconnectClicked()
        }
    }

    /**
     * Passes this fragment and request code 1000 to the dialog factory, so the answer comes back
     * through onActivityResult.
     */
    override fun launchIntentForResult() {
        showDialog(DialogFactory.createDeviceNotSupportedDialog(this, 1000))
    }

    /**
     * Goes through activityHost with a safe call, so nothing is shown when there is no host.
     */
    override fun showNoConnectionAlert() {
        activityHost?.showSnackbarRes(StringResources.alert_dialog_no_connection)
    }

    /**
     * Casts the presenter to Refreshable for the remove-device sheet's listener, which throws
     * ClassCastException if the presenter doesn't implement it.
     */
    override fun showRemoveDeviceDialog() {
        showDialog(
            StateBundleAdapter(alarmApplication).createDialog(
                RemoveDeviceActionSheetPresenter(
                    alarmApplication,
                    listener = presenter as Refreshable,
                ),
            ),
        )
    }

    override fun showRequestError() {
        showMessageResource(StringResources.generic_dialog_network_error)
    }

    /**
     * A saved name only signals the parent through notifyRefreshRequired. It does not reload this
     * screen's sections here.
     */
    override fun onCameraNameSaved() {
        notifyRefreshRequired()
    }

    override fun showCameraNameLockedAlert() {
        showMessageResource(StringResources.video_settings_device_overview_camera_name_locked_alert_message)
    }

    override fun notifyRefreshRequired() {
        // setFragmentResult sends the result to this fragment's parent fragment manager under
        // "deviceOverview", with requiresRefresh always set to true.
        setFragmentResult("deviceOverview", bundleOf("requiresRefresh" to true))
    }

    override fun openAudioSettings(deviceId: Int) {
        openWebView(ScreenId.EMBER_VIDEO_AUDIO_SETTINGS, deviceId, StringResources.video_settings_device_overview_settings_audio_title)
    }

    override fun openVideoSettings(deviceId: Int) {
        openWebView(ScreenId.EMBER_VIDEO_CONFIGURATION_SETTINGS, deviceId, StringResources.video_settings_device_overview_settings_video_title)
    }

    override fun openAlertsSettings(deviceId: Int) {
        openWebView(ScreenId.EMBER_VIDEO_ALERTS_SETTINGS, deviceId, StringResources.video_settings_device_overview_settings_alerts_title)
    }

    override fun openGeneralSettings(deviceId: Int) {
        openWebView(ScreenId.EMBER_VIDEO_GENERAL_SETTINGS, deviceId, StringResources.video_settings_device_overview_settings_general_title)
    }

    override fun openLightsSettings(deviceId: Int) {
        openWebView(ScreenId.EMBER_VIDEO_LIGHTS_SETTINGS, deviceId, StringResources.video_settings_device_settings_lights_title)
    }

    override fun openPrivacyShutterSettings(deviceId: Int) {
        openWebView(ScreenId.EMBER_VIDEO_PRIVACY_SHUTTER_SETTINGS, deviceId, StringResources.video_settings_device_overview_settings_privacy_shutter_title)
    }

    override fun openLightsOverviewSettings(deviceId: Int) {
        openWebView(ScreenId.EMBER_VIDEO_LIGHTS_SETTINGS_OVERVIEW, deviceId, StringResources.video_settings_device_overview_settings_lights_title)
    }

    override fun openBatteryStatus(deviceId: Int) {
        openWebView(ScreenId.EMBER_VIDEO_BATTERY_STATUS, deviceId, StringResources.video_settings_device_overview_battery_status)
    }

    private fun reconnectDeviceClicked() {
        presenter.onReconnectClicked()
    }

    private fun nameClicked() {
        presenter.onNameClicked()
    }

    private fun deviceStatusClicked() {
        presenter.onDeviceStatusClicked()
    }

    private fun signalStrengthClicked() {
        presenter.onSignalStrengthClicked()
    }

    private fun generalSettingsClicked() {
        presenter.onGeneralSettingsClicked()
    }

    private fun networkSettingsClicked() {
        presenter.onNetworkSettingsClicked()
    }

    private fun videoSettingsClicked() {
        presenter.onVideoSettingsClicked()
    }

    private fun audioSettingsClicked() {
        presenter.onAudioSettingsClicked()
    }

    private fun privacyShutterClicked() {
        presenter.onPrivacyShutterClicked()
    }

    private fun alertsSettingsClicked() {
        presenter.onAlertsSettingsClicked()
    }

    private fun lightsSettingsClicked() {
        presenter.onLightsSettingsClicked()
    }

    private fun recordingRulesClicked() {
        presenter.onRecordingRulesClicked()
    }

    private fun onboardScheduleClicked() {
        presenter.onOnboardScheduleClicked()
    }

    private fun connectedRecorderClicked() {
        presenter.onConnectedRecorderClicked()
    }

    private fun doorbellNotificationsClicked() {
        presenter.onDoorbellNotificationsClicked()
    }

    private fun usageReportClicked() {
        presenter.onUsageReportClicked()
    }

    private fun removeDeviceClicked() {
        presenter.onRemoveDeviceClicked()
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun finish() {
        clearFilters()
    }

    /**
     * The button gets no color argument, unlike the reconnect and remove buttons.
     */
    private fun addUsageReportItem() {
        adapter.putSection(
            "usageReport",
            listOf(
                SettingsItem.Button(
                    StringResources.video_settings_device_overview_view_usage_report,
                    onClicked = ::usageReportClicked,
                ),
            ),
        )
    }

    /**
     * Puts a single-item battery section whose tap goes to presenter.onBatteryStatusClicked.
     */
    private fun addBatteryStatusItem(deviceId: Int, batteryStatus: BatteryStatusUiModel) {
        adapter.putSection(
            "batteryStatus",
            listOf(SettingsItem.BatteryStatus(deviceId, batteryStatus, ::batteryStatusClicked)),
        )
    }

    private fun batteryStatusClicked() {
        presenter.onBatteryStatusClicked()
    }

    /**
     * The recorder id is passed where the other web views take a device id, through the same
     * openWebView path.
     */
    private fun openRecorderSchedule(recorderId: Int) {
        openWebView(
            ScreenId.VIDEO_ADD_SVR_RECORDING_SCHEDULE,
            recorderId,
            StringResources.video_settings_device_overview_automation_connected_recorder,
        )
    }

    private fun openRecorderScheduleChannel(recorderId: Int, channelId: Int) {
        // The recorder id is turned into text, and the channel goes in as the extra "channel=<id>"
        // string, for example "channel=3".
        val fragment = EmberWebViewFragment.newInstanceWithTitle(
            ScreenId.VIDEO_ADD_SVR_RECORDING_SCHEDULE.value,
            StringResources.video_settings_device_overview_automation_connected_recorder,
            recorderId.toString(),
            true,
            "channel=$channelId",
        )
        openFragment(fragment, true)
    }

    /**
     * The device id is passed as text with an empty string in the fourth position and the video
     * menu title, and the fragment is opened with the same true flag as the other screens.
     */
    private fun openWebView(webView: ScreenId, deviceId: Int, @StringRes titleId: Int) {
        openFragment(
            EmberWebViewFragment.newScreenFragmentWithAllOptions(
                webView,
                deviceId.toString(),
                titleId,
                "",
                StringResources.menu_video,
                true,
                false,
                true,
            ),
            true,
        )
    }

    /**
     * Identical to openWebView except that the seventh argument is true rather than false.
     */
    private fun openWebViewAlt(webView: ScreenId, deviceId: Int, @StringRes titleId: Int) {
        openFragment(
            EmberWebViewFragment.newScreenFragmentWithAllOptions(
                webView,
                deviceId.toString(),
                titleId,
                "",
                StringResources.menu_video,
                true,
                true,
                true,
            ),
            true,
        )
    }

    /**
     * Shared builder for the two lazy progress dialogs. It needs an attached context because of
     * requireContext.
     */
    private fun createProgressDialog(@StringRes message: Int): ProgressDialog {
        return ProgressDialog(requireContext()).apply {
            setMessage(getString(message))
            // Not cancelable, so the dialog stays until the matching set…Progress(false) call
            // dismisses it.
            setCancelable(false)
        }
    }

    /**
     * The listeners sit on the activity's supportFragmentManager, so results must be set there,
     * not on this fragment's parent manager. If activity is null, nothing is registered.
     */
    private fun registerFragmentResultListeners() {
        // Concatenates the fixed prefix with the network info screen's id value, the same screen
        // that openNetworkInfoSettings opens.
        val tag = "WEB_VIEW_FRAGMENT_RESULT_KEY" + ScreenId.EMBER_VIDEO_NETWORK_INFO_SETTINGS.value

        // Tied to viewLifecycleOwner, so the listener is dropped when the view is destroyed and
        // registered again in the next onViewCreated.
        activity?.supportFragmentManager?.setFragmentResultListener(tag, viewLifecycleOwner) { requestKey, bundle ->
            handleWebViewResult(requestKey, bundle)
        }

        // A separate, fixed request key for the device network connect flow.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "DEVICE_NETWORK_CONNECT_FRAGMENT_REQUEST_KEY",
            viewLifecycleOwner,
        ) { requestKey, bundle ->
            handleDeviceNetworkConnectResult(requestKey, bundle)
        }
    }

    private fun handleWebViewResult(requestKey: String, bundle: Bundle) {
        // A missing MAC address reaches the presenter as null, and a missing device id as 0, from
        // Bundle.getInt's default.
        presenter.onMacAddressResolved(
            bundle.getString("EXTRA_EMBER_WEB_VIEW_MAC_ADDRESS_RESULT", null),
            bundle.getInt("EXTRA_EMBER_WEB_VIEW_DEVICE_ID_RESULT"),
        )
    }

    private fun handleDeviceNetworkConnectResult(requestKey: String, bundle: Bundle) {
        // A missing flag reads as false, Bundle.getBoolean's default, and is passed on to the
        // presenter as is.
        presenter.refreshOverview(bundle.getBoolean("RESULT_REFRESH_DEVICE_OVERVIEW"))
    }
}
