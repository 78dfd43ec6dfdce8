/*
 * Builds the video settings hub as one list with two sections, general links and devices, held in
 * a single SettingsAdapter that the presenter fills by calling showOverview and showDevices. Row
 * clicks are forwarded to the presenter, and navigation happens through the open and show methods
 * it calls back on this view. The fragment also listens for results from the device overview and
 * TorriDex screens, and on each resume it reads launch flags from its arguments to jump straight
 * to a sub-screen. One ServiceFactoryModule instance is shared between the presenter and the title
 * choice for the familiar subjects link.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.main.view

import app.analytics5.PendoAnalytics as Analytics
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.ui.DraleRoNavigator
import com.lorvirio.alarmmobile.android.R
import databinding.VideoSettingsListFragmentBinding
import com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.view.AutoplayVideoSettingsFragment
import com.lorvirio.alarmmobile.android.feature.video.britevio.manage.ManageBriteVioFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.TorriDexResult
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewFragment
import com.lorvirio.alarmmobile.android.feature.video.settings.main.presenter.VideoSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.main.presenter.VideoSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import com.lorvirio.alarmmobile.android.feature.video.settings.model.VideoSettingsDeviceUiModel
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import commonres.R as CommonR
import androidx.core.os.BundleCompat
import login.request.LoginRequestListener
import zendefen.ServiceFactoryModule
import app.recycler2.ListDecorationHelper
import app.recycler2.SettingsAdapter
import app.recycler2.SettingsItem
import app.screen2.ScreenId
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import app.util2.BundleUtils
import videosettings.VideoSettingsOverview
import videosettings.VideoSettingsState
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Video settings hub screen.
 */
class VideoSettingsFragment : AlarmMvpFragment<LoginRequestListener, VideoSettingsView, VideoSettingsPresenter>(R.layout.video_settings_list_fragment), VideoSettingsView {

    private val binding by viewBinding(VideoSettingsListFragmentBinding::bind)
    /**
     * Lives on the fragment rather than the view, so sections already put survive view recreation
     * and are shown again when the adapter is reattached.
     */
    private val deviceAdapter = SettingsAdapter()
    /**
     * Its state is saved in onDestroyView and restored in onViewCreated after the decorations are
     * added.
     */
    private val itemSpacing = ListDecorationHelper()

    /**
     * The same instance is passed to the presenter in createPresenter and read by
     * getFamiliarSettingsTitle.
     */
    private val familiarFaceSettings = ServiceFactoryModule()

    override fun onDestroyView() {
        with(binding.root) {
            // Runs before super.onDestroyView so the list view is still reachable when its state
            // is saved.
            itemSpacing.saveState(this)
        }
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so the listeners outlive
        // view recreation and receive results delivered while the fragment is started.
        registerDeviceOverviewListener()
        registerTorriDexListener()
    }

    private fun registerDeviceOverviewListener() {
        // Only an explicit true refreshes. A missing KEY_REQUIRES_REFRESH reads as false and
        // leaves the list as it is.
        parentFragmentManager.setFragmentResultListener(KEY_DEVICE_OVERVIEW, this) { _, result ->
            val requiresRefresh = result.getBoolean(KEY_REQUIRES_REFRESH, false)
            if (requiresRefresh) {
                presenter.loadDevices()
            }
        }
    }

    private fun registerTorriDexListener() {
        // A result without a TorriDexResult under EXTRA_RESULT is ignored.
        parentFragmentManager.setFragmentResultListener(
            "TorriDexLaunchFragmentResult", this
        ) { _, result ->
            BundleCompat.getParcelable(result, "EXTRA_RESULT", TorriDexResult::class.java)?.let { installationsResult ->
                presenter.onTorriDexChanged(installationsResult)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each flag is checked on its own. When more than one is set, each matching screen is
        // opened, video rules first.
        if (BundleUtils.consumeBoolean(getArguments(), "EXTRA_LAUNCH_VIDEO_RULES")) {
            openVideoRules()
        }
        if (BundleUtils.consumeBoolean(getArguments(), "EXTRA_LAUNCH_VIDEO_RULES_NEW_BAA_RULE")) {
            openGarvoDor()
        }
        if (BundleUtils.consumeBoolean(getArguments(), "EXTRA_LAUNCH_VIDEO_DEVICE_OVERVIEW")) {
            // -1 serves as both the default and the "no id" marker. A device overview flag that
            // comes without an id opens nothing.
            val deviceId = BundleUtils.consumeInt(getArguments(), "EXTRA_DEVICE_ID", -1)
            if (deviceId != -1) {
                openDeviceOverview(deviceId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.root) {
            layoutManager = LinearLayoutManager(view.context)
            adapter = deviceAdapter
            // Scroll position is restored only once the adapter has items, so a restore is not
            // lost while the sections are still empty.
            deviceAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            // SECTION_ORDER lists general before devices, whichever of showOverview or showDevices
            // runs first.
            deviceAdapter.setSectionOrder(SECTION_ORDER)
            itemSpacing.addDecorations(this)
            itemSpacing.restoreState(this)
        }
    }

    override fun showOverview(overviewViewModel: VideoSettingsOverview) {
        // listOfNotNull with takeIf drops each hidden link, and the rest keep this order. For
        // example, if only autoplay and AI features are shown, the list has two items.
        val generalItems = listOfNotNull(
            SettingsItem.Link(R.string.video_settings_autoplay, onClicked = ::onAutoplayClick)
                .takeIf { overviewViewModel.showAutoplay },
            SettingsItem.Link(R.string.video_settings_recording_rules, onClicked = ::onRecordingRulesClick)
                .takeIf { overviewViewModel.showRecordingRules },
            SettingsItem.Link(R.string.video_settings_stream_video_to_panel, onClicked = ::onStreamToPanelClick)
                .takeIf { overviewViewModel.showStreamVideoToPanel },
            SettingsItem.Link(R.string.video_settings_camera_groups, onClicked = ::onBriteVioClick)
                .takeIf { overviewViewModel.showBriteVio },
            SettingsItem.Link(getFamiliarSettingsTitle(), onClicked = ::onFamiliarSettingsClick)
                .takeIf { overviewViewModel.showFamiliarSubjectsButton },
            SettingsItem.Link(R.string.video_settings_ai_video_features, onClicked = ::onAiFeaturesClick)
                .takeIf { overviewViewModel.showAiVideoFeatures }
        )
        // Every item except the last one is flagged
        for (index in 0 until generalItems.lastIndex) {
            // With three items the loop covers indices 0 and 1. With one item or none, the range
            // is empty and nothing is set.
            generalItems[index].enabled = true
        }

        // Replaces the whole general section each time the overview is shown.
        deviceAdapter.putSection(SECTION_GENERAL, generalItems)
    }

    override fun showDevices(videoSettingsState: VideoSettingsState) {
        fun addLoadingItem(items: MutableList<SettingsItem>) {
            // The loading and no-items rows have click handlers that do nothing.
            items.add(SettingsItem.Custom(R.layout.video_settings_loading, ::onLoadingClick))
        }

        fun addNoItemsItem(items: MutableList<SettingsItem>) {
            items.add(SettingsItem.Custom(R.layout.video_settings_no_items, ::onNoItemsClick))
        }

        fun addDeviceItems(items: MutableList<SettingsItem>, devices: List<VideoSettingsDeviceUiModel>) {
            devices.forEach { device ->
                val item: SettingsItem = SettingsItem.Device(device) { onDeviceClick(device) }
                item.enabled = true
                items.add(item)
            }
        }

        fun createDevicesHeader(): SettingsItem.Header {
            return SettingsItem.Header(
                titleResId = R.string.video_settings_video_devices,
                action = SettingsItem.Header.Action(
                    actionTitleResId = R.string.video_settings_add_device,
                    actionIconResId = CommonR.drawable.icn_add,
                    actionTitleColor = R.color.branding_accent,
                    onClicked = ::onAddDeviceClick
                )
            )
        }

        // The header is always first. It is followed by the device rows, the no-items row or the
        // loading row, depending on the state. A Content state with an empty device list gives the
        // header alone.
        val items = buildList<SettingsItem> {
            add(createDevicesHeader())
            when (videoSettingsState) {
                is VideoSettingsState.Content -> addDeviceItems(this, videoSettingsState.deviceUiModels)
                is VideoSettingsState.Empty -> addNoItemsItem(this)
                is VideoSettingsState.Loading -> addLoadingItem(this)
            }
        }
        deviceAdapter.putSection(SECTION_DEVICES, items)
    }

    /**
     * Determines the appropriate title for familiar faces and vehicles settings based on feature availability.
     * @return String resource ID for the combined/individual title
     */
    private fun getFamiliarSettingsTitle(): Int {
        // Both checks run on objects created from the shared factory each time the overview is
        // built.
        val hasVehicles = isItemEnabled(familiarFaceSettings.createClient())
        val hasFaces = isItemEnabled(familiarFaceSettings.createSessionStore())

        // Faces and vehicles together give the combined title, faces alone gives the face title,
        // and vehicles alone or neither gives the vehicle title.
        return when {
            hasVehicles && hasFaces -> R.string.video_settings_familiar_face_and_vehicle
            hasFaces -> R.string.video_settings_familiar_face
            else -> R.string.video_settings_familiar_vehicle
        }
    }

    override fun showDeviceOverview(videoDevice: SettingsCameraListItem) {
        openFragment(VideoSettingsDeviceOverviewFragment.createForCamera(videoDevice), true)
    }

    override fun getTitleResId(): Int {
        return R.string.menu_video
    }

    override fun getTitleId(): Int {
        return R.string.video_settings_title
    }

    override fun openAiFeatures() {
        // Uses the same three flags as openStreamToPanel and openFamiliarSubjectsEnrollment, but
        // keeps the AI features title instead of an empty one.
        val webfragment = EmberWebViewFragment.newScreenFragmentWithFlagsAndId(ScreenId.EMBER_VIDEO_SETTINGS_AI_FEATURES, R.string.video_settings_ai_video_features, true, false, true)

        openFragment(webfragment, true)
    }

    override fun openFamiliarSubjectsEnrollment() {
        openFragment(
            EmberWebViewFragment.newScreenFragmentWithFlagsAndId(
                ScreenId.FAMILIAR_SUBJECTS_ENROLLMENT,
                CommonR.string.empty_string,
                true,
                false,
                true
            ),
            true
        )
    }

    override fun openRecordingRules() {
        // Opens the same VIDEO_RULES screen as openVideoRules, but with the recording rules title
        // and three extra flags. openVideoRules is the path used by the launch flag.
        openFragment(EmberWebViewFragment.newInstance(ScreenId.VIDEO_RULES, R.string.video_settings_recording_rules, getTitleResId(), true, false, true), true)
    }

    override fun openManageBriteVio() {
        openFragment(ManageBriteVioFragment.newInstance(), true)
    }

    override fun openStreamToPanel() {
        openFragment(EmberWebViewFragment.newScreenFragmentWithFlagsAndId(ScreenId.EMBER_VIDEO_SETTINGS_STREAM_TO_PANEL, CommonR.string.empty_string, true, false, true), true)
    }

    override fun openAutoPlay() {
        openFragment(AutoplayVideoSettingsFragment(), true)
    }

    private fun openVideoRules() {
        openFragment(EmberWebViewFragment.newInstance(ScreenId.VIDEO_RULES, R.string.video_rules, getTitleResId()), true)
    }

    private fun openGarvoDor() {
        openFragment(EmberWebViewFragment.newInstance(ScreenId.VIDEO_BUSINESS_ACTIVITY_ANALYTICS, R.string.business_activity_analytics, getTitleResId()), true)
    }

    private fun openDeviceOverview(deviceId: Int) {
        openFragment(VideoSettingsDeviceOverviewFragment.createForDevice(deviceId), true)
    }

    private fun onLoadingClick(view: View) {
        // Intentionally do nothing
    }

    private fun onNoItemsClick(view: View) {
        // Intentionally do nothing
    }

    /**
     * Passes only the device id. Opening anything is left to the presenter.
     */
    private fun onDeviceClick(device: VideoSettingsDeviceUiModel) {
        presenter.openDeviceDetails(device.id)
    }

    private fun onAiFeaturesClick() {
        // Each click handler here only forwards to the presenter method shown and opens nothing
        // itself.
        presenter.onRefreshClick()
    }

    private fun onAddDeviceClick() {
        presenter.onAddCameraClick()
    }

    private fun onAutoplayClick() {
        presenter.onSummaryClick()
    }

    private fun onRecordingRulesClick() {
        presenter.onHelpClick()
    }

    private fun onStreamToPanelClick() {
        presenter.onDeviceStatusClick()
    }

    private fun onBriteVioClick() {
        presenter.onPreviewClick()
    }

    private fun onFamiliarSettingsClick() {
        presenter.onPrivacyClick()
    }

    /**
     * Receives the app component, new store and session objects, and the familiarFaceSettings
     * instance this fragment also reads.
     */
    override fun createPresenter(): VideoSettingsPresenter = VideoSettingsPresenterImpl(getAppComponent(), SystemGroupStoreDelegate(), SessionManager2(), familiarFaceSettings)

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun openCameraList() {
        // The analytics event is sent before the camera launch screen opens, with an empty list as
        // its second argument.
        Analytics.trackEvent("Video Settings")
        openFragment(DraleRoNavigator.createLaunchFragment(customerId, ArrayList()), true)
    }

    companion object {
        /**
         * Section keys passed to putSection and listed in SECTION_ORDER.
         */
        private const val SECTION_GENERAL = "general"
        private const val SECTION_DEVICES = "devices"

        /**
         * Request key and bundle key that the device overview screen's result must use for a
         * refresh to happen.
         */
        private const val KEY_DEVICE_OVERVIEW = "deviceOverview"
        private const val KEY_REQUIRES_REFRESH = "requiresRefresh"
        private val SECTION_ORDER = listOf(SECTION_GENERAL, SECTION_DEVICES)

        @JvmStatic
        fun newInstance() = VideoSettingsFragment()

        @JvmStatic
        fun newInstanceWithArgs(args: Bundle?): VideoSettingsFragment {
            val fragment = VideoSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
