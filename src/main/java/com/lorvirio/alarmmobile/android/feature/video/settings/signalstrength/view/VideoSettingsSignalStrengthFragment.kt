/*
 * Shows one camera's network info, signal strength and signal history as three keyed sections of a
 * single RecyclerView list. The presenter is built from the "device" argument that newInstance
 * stores, and it drives the screen by calling the show methods, each of which rebuilds one section
 * through putSection. A tap on the signal strength row calls back into
 * presenter.refreshSignalStrength, and the history info sheet gets the presenter as its listener.
 * Decoration state is saved when the view is created and restored when it is destroyed.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.view

import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.obtavia.ui.ObtaViaViewModel
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.historyinfo.SignalStrengthHistoryInfoActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.presenter.VideoSettingsSignalStrengthPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.presenter.VideoSettingsSignalStrengthPresenterImpl
import com.lorvirio.alarmmobile.android.fragment.LocalUrlWebViewBasicFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ui.binding2.VideoSettingsBinding
import databinding.VideoSettingsSignalStrengthFragmentBinding
import design.R as DesignR
import app.devicecache.DeviceCacheImpl
import devicenetwork.DeviceConnection
import app.devicerequest.DeviceRequestApi
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import app.ambient.data2.SessionManager2 as RequestProcessorImpl
import res.R
import app.recycler2.ListDecorationHelper
import app.recycler2.SettingsAdapter
import app.recycler2.SettingsItem
import signal.HistoryState
import signal.SignalStrengthHistoryItemUiModel
import signal.SignalStrengthState
import app.videosettings.signalstrength.SignalStrengthRefreshAction
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Video Settings Signal Strength screen
 */
class VideoSettingsSignalStrengthFragment :
    AlarmMvpFragment<DeviceRequestApi, VideoSettingsSignalStrengthView, VideoSettingsSignalStrengthPresenter>(
        R.layout.video_settings_signal_strength_fragment
    ),
    VideoSettingsSignalStrengthView {

    /**
     * binding.root itself is the RecyclerView; onViewCreated sets its layout manager and adapter
     * directly.
     */
    private val binding: VideoSettingsSignalStrengthFragmentBinding by viewBinding(VideoSettingsSignalStrengthFragmentBinding::bind)

    /**
     * Created once per fragment instance, not per view. Each show method replaces one named
     * section in it.
     */
    private val adapter = SettingsAdapter()

    /**
     * saveState in onViewCreated and restoreState in onDestroyView act on the same list.
     */
    private val decoration = ListDecorationHelper()

    /**
     * @return [VideoSettingsSignalStrengthPresenterImpl]
     */
    override fun createPresenter(): VideoSettingsSignalStrengthPresenter {
        val application = alarmApplication
        val manager = MsaManagerImpl()
        val requestProcessor = RequestProcessorImpl()
        // The key must match the one newInstance writes. A fragment created without newInstance,
        // or without that argument, fails here with an IllegalStateException.
        val device = arguments?.let { BundleCompat.getParcelable(it, "device", SettingsCameraListItem::class.java) }
            ?: throw IllegalStateException("VideoSettingsDevice not provided!")
        // Passes the DeviceCacheImpl object as the cache, which the presenter reads at
        // construction to seed the signal strength.
        return VideoSettingsSignalStrengthPresenterImpl(
            application,
            manager,
            requestProcessor,
            device,
            DeviceCacheImpl
        )
    }

    /**
     * Determines if the view transition is enabled.
     */
    override fun isTransitionEnabled(): Boolean = true

    /**
     * @return [R.string.video_settings_signal_strength]
     */
    override fun getTitleId(): Int = R.string.video_settings_signal_strength

    /**
     * @return [R.string.menu_video]
     */
    override fun getTitleResId(): Int = R.string.menu_video

    /**
     * Handles when the view has been created.
     * This method is called after [.onCreateView]
     *
     * @param view               View that was created.
     * @param savedInstanceState Bundle containing data most recently supplied in onSaveInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        // These keys are the same strings that the show methods pass to putSection, so a new
        // section needs its key both here and in its putSection call.
        adapter.setSectionOrder(listOf("network", "signalStrength", "history"))
        // Decorations are added before the state is saved, and onDestroyView restores that saved
        // state.
        decoration.addDecorations(binding.root)
        decoration.saveState(binding.root)
    }

    /**
     * Handles when the data has changed in the view.
     *
     * @param info Current network info of the device.
     */
    override fun showNetworkInfo(info: DeviceConnection): Unit {
        // The header and the device name row are always present. The remaining rows depend on the
        // connection subtype.
        val items = mutableListOf<SettingsItem>()

        items.add(
            SettingsItem.Header(
                titleResId = R.string.video_settings_network
            )
        )
        items.add(
            SettingsItem.Simple(
                titleResId = R.string.video_settings_network_device_name,
                subtitle = info.deviceName
            ).enable()
        )

        when (info) {
            is DeviceConnection.WiFi -> {
                var networkName = info.networkName
                // A blank name, including one made only of spaces, is replaced by the "none"
                // string rather than shown as an empty subtitle.
                if (networkName.isBlank()) {
                    networkName = getString(R.string.video_settings_network_network_name_none)
                }

                items.add(
                    SettingsItem.Simple(titleResId = R.string.video_settings_network_network_name, subtitle = networkName)
                        .enable()
                )
                // The band row is skipped when the band is blank. Otherwise the raw value is
                // formatted into the frequency band string.
                if (!info.frequencyBand.isBlank()) {
                    val subtitle = getString(
                        R.string.video_settings_network_frequency_band_ghz,
                        info.frequencyBand
                    )
                    items.add(
                        SettingsItem.Simple(
                            titleResId = R.string.video_settings_network_frequency_band,
                            subtitle = subtitle
                        ).enable()
                    )
                }
            }

            is DeviceConnection.Ethernet -> {
                items.add(
                    SettingsItem.Simple(
                        titleResId = R.string.video_settings_network_connection_type,
                        subtitle = getString(R.string.video_settings_network_connection_type_ethernet)
                    )
                )
            }

            is DeviceConnection.Unknown -> {
                items.add(
                    SettingsItem.Simple(
                        titleResId = R.string.video_settings_network_connection_type,
                        subtitle = getString(R.string.video_settings_network_connection_type_unknown)
                    )
                )
            }
        }

        // The whole network section is replaced, so rows left over from an earlier connection type
        // disappear.
        adapter.putSection("network", items.toList())
    }

    /**
     * Handles when the view has been detached.
     */
    override fun onDestroyView() {
        // Runs before super.onDestroyView, so binding.root is read while the view still exists.
        decoration.restoreState(binding.root)
        super.onDestroyView()
    }

    /**
     * Handles when the data has changed in the view.
     *
     * @param signalStrength Current signal strength state.
     */
    override fun showSignalStrength(deviceId: Int, signalStrength: SignalStrengthState) {
        // A one-row section. The row's lambda sends taps to the presenter, which sets the state to
        // Loading and requests a fresh value.
        adapter.putSection(
            "signalStrength",
            listOf(
                SettingsItem.SignalStrength(deviceId, signalStrength) {
                    presenter.refreshSignalStrength()
                }
            )
        )
    }

    /**
     * Handles when the data has changed in the view.
     *
     * @param state Current state of the entire History UI
     */
    override fun showHistory(state: HistoryState) {
        // All three states share the same header; they differ only in the rows that follow it.
        when (state) {
            is HistoryState.Empty -> showEmptyHistory()
            is HistoryState.Content -> showLoadedHistory(state)
            is HistoryState.Loading -> showLoadingHistory()
        }
    }

    override fun openFaq(url: String) {
        // Opens an in-app web view titled with the history info string and pushes it through
        // openFragment.
        openFragment(
            LocalUrlWebViewBasicFragment.newInstanceWithOrientation(
                url,
                R.string.video_settings_signal_strength_history_info_title,
                SCREEN_ORIENTATION_UNSPECIFIED,
                false,
                false
            ),
            true
        )
    }

    override fun showHistoryInfo() {
        // The presenter is passed as the sheet's listener, so the sheet's actions, such as
        // onRetry, reach the presenter directly.
        val launcher: ActionSheetLauncher<LoginCommandHandler> = ObtaViaViewModel(alarmApplication)
        showDialog(
            launcher.createDialog(
                SignalStrengthHistoryInfoActionSheetPresenter(alarmApplication, listener = presenter)
            )
        )
    }

    /**
     * Header followed by a single placeholder row whose text is set in bindEmptyView.
     */
    private fun showEmptyHistory() {
        adapter.putSection(
            "history",
            mutableListOf<SettingsItem>(
                SettingsItem.Header(
                    titleResId = R.string.video_settings_signal_strength_history,
                    action = SettingsItem.Header.Action(
                        actionIconResId = DesignR.drawable.icn_info_outline,
                        actionIconColor = DesignR.color.gray_80,
                        onClicked = SignalStrengthRefreshAction(this)
                    )
                ),
                SettingsItem.Custom(R.layout.video_settings_no_items, ::bindEmptyView)
            )
                .toList()
        )
    }

    /**
     * Header followed by one row per history item, in the order the presenter produced them.
     */
    private fun showLoadedHistory(state: HistoryState.Content) {
        adapter.putSection(
            "history",
            mutableListOf<SettingsItem>(
                SettingsItem.Header(
                    titleResId = R.string.video_settings_signal_strength_history,
                    action = SettingsItem.Header.Action(
                        actionIconResId = DesignR.drawable.icn_info_outline,
                        actionIconColor = DesignR.color.gray_80,
                        onClicked = SignalStrengthRefreshAction(this)
                    )
                )
            )
                .apply {
                    addAll(state.items.map { item: SignalStrengthHistoryItemUiModel -> item.toHistoryItem() })
                }
                .toList()
        )
    }

    /**
     * Header followed by a loading layout that needs no data binding.
     */
    private fun showLoadingHistory() {
        adapter.putSection(
            "history",
            mutableListOf<SettingsItem>(
                SettingsItem.Header(
                    titleResId = R.string.video_settings_signal_strength_history,
                    action = SettingsItem.Header.Action(
                        actionIconResId = DesignR.drawable.icn_info_outline,
                        actionIconColor = DesignR.color.gray_80,
                        onClicked = SignalStrengthRefreshAction(this)
                    )
                ),
                SettingsItem.Custom(R.layout.video_settings_history_loading, ::bindLoadingView)
            )
                .toList()
        )
    }

    /**
     * Content items show a percentage and their health icon; for example, 72 is formatted as "72"
     * into x_percentage. Empty items show the unknown text and the error icon.
     */
    private fun SignalStrengthHistoryItemUiModel.toHistoryItem(): SettingsItem {
        val subtitle = when (data) {
            is SignalStrengthHistoryItemUiModel.UiState.Content -> getString(R.string.x_percentage, data.signalStrength.toString())
            is SignalStrengthHistoryItemUiModel.UiState.Empty -> getString(R.string.video_settings_signal_strength_history_unknown)
        }
        val icon = when (data) {
            is SignalStrengthHistoryItemUiModel.UiState.Content -> data.signalHealth.icon
            is SignalStrengthHistoryItemUiModel.UiState.Empty -> R.drawable.icn_signal_strength_error
        }
        return SettingsItem.History(dateTime, subtitle, icon).enable()
    }

    private fun bindEmptyView(view: View) {
        val binding = VideoSettingsBinding.bind(view)
        // Only the placeholder's text is set; the rest of the layout stays as inflated.
        binding.videoSettingsNoItems.setText(R.string.video_settings_signal_strength_history_empty)
    }

    private fun bindLoadingView(view: View): Unit = Unit

    companion object {
        /**
         * Stores the device under the "device" key, which createPresenter reads back when the
         * presenter is built.
         */
        fun newInstance(device: SettingsCameraListItem): VideoSettingsSignalStrengthFragment =
            VideoSettingsSignalStrengthFragment().apply {
                this.arguments = bundleOf("device" to device)
            }
    }
}
