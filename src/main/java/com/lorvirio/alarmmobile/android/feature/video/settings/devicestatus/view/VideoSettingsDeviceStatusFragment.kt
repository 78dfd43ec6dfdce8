/*
 * Renders one camera's device status screen as a `RecyclerView` (`binding.root`) with three keyed
 * sections: network, status and history, all fed through one `SettingsAdapter`. The presenter is
 * built from the `SettingsCameraListItem` that `newInstance` stores under the "device" argument.
 * Each `show*` call from the presenter rebuilds its whole section and replaces it with
 * `putSection`, so calling one again just overwrites the old rows. Taps flow back to the
 * presenter: the status row asks for a refresh, and the history header's info icon opens the info
 * sheet. That sheet's learn-more button reaches the presenter, which then calls `openHelpUrl`
 * here.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.view

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.actionsheet.ActionSheetLauncher as ActionSheetDialogFactory
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.databinding.VideoSettingsDeviceStatusFragmentBinding
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.historyinfo.DeviceStatusHistoryInfoActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.presenter.VideoSettingsDeviceStatusPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.presenter.VideoSettingsDeviceStatusPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import com.lorvirio.alarmmobile.android.fragment.LocalUrlWebViewBasicFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler as CommandHandler
import device.DeviceActions2
import app.devicecache.DeviceCacheImpl
import devicenetwork.DeviceConnection
import device.status.DeviceStatusHistoryState
import device.status.LastUpdateState
import app.recycler2.ListDecorationHelper
import app.recycler2.SettingsAdapter
import app.recycler2.SettingsItem
import app.res.ColorRes
import app.res.DrawableRes
import resources.R
import app.ambient.data2.SessionManager2
import app.obtavia.ui.ObtaViaViewModel
import app.ui.fragmentViewBinding

class VideoSettingsDeviceStatusFragment : AlarmMvpFragment<DeviceActions2, VideoSettingsDeviceStatusView, VideoSettingsDeviceStatusPresenter>(
    R.layout.video_settings_device_status_fragment
), VideoSettingsDeviceStatusView {

    /**
     * The binding is tied to the fragment's view, and its root is the list itself.
     */
    private val binding by fragmentViewBinding(VideoSettingsDeviceStatusFragmentBinding::bind)

    /**
     * The adapter and decoration helper are fields, so they outlive a destroyed view. The
     * decoration state is saved in `onDestroyView` and restored in `onViewCreated`.
     */
    private val adapter = SettingsAdapter()
    private val decoration = ListDecorationHelper()

    override fun getTitleResId() = R.string.menu_video

    override fun getTitleId(): Int {
        return R.string.video_settings_device_status
    }

    override fun isTransitionEnabled() = true

    /**
     * `checkNotNull` throws `IllegalStateException` ("Device not provided") when there are no
     * arguments or no parcelable under "device". Create this fragment through `newInstance` to
     * avoid that.
     */
    override fun createPresenter(): VideoSettingsDeviceStatusPresenter {
        return VideoSettingsDeviceStatusPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            checkNotNull(arguments?.let { BundleCompat.getParcelable(it, "device", SettingsCameraListItem::class.java) }) {
                "Device not provided"
            },
            DeviceCacheImpl
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.layoutManager = LinearLayoutManager(view.context)
        binding.root.adapter = adapter

        // Sets the order of the three keys that the `show*` methods later pass to `putSection`.
        adapter.setSectionOrder(listOf(SECTION_NETWORK, SECTION_STATUS, SECTION_HISTORY))

        with(binding.root) {
            decoration.addDecorations(this)
            // Decorations are added before any saved state is restored into them.
            decoration.restoreState(this)
        }
    }

    override fun onDestroyView() {
        // State is saved before `super.onDestroyView`, while the binding still points at the live
        // view.
        decoration.saveState(binding.root)
        super.onDestroyView()
    }

    override fun showDeviceStatus(deviceId: Int, value: LastUpdateState) {
        val section = listOf(
            SettingsItem.DeviceStatus(deviceId, value) {
                presenter.refreshDeviceStatus()
            }
        )

        adapter.putSection(SECTION_STATUS, section)
    }

    override fun showHistory(value: DeviceStatusHistoryState) {
        val items = mutableListOf<SettingsItem>()

        // The header and its info action are added for every history state, so the sheet can be
        // opened even while history is loading.
        items += SettingsItem.Header(
            R.string.video_settings_device_status_history,
            SettingsItem.Header.Action(
                actionIconResId = DrawableRes.icn_info_outline,
                actionIconColor = ColorRes.gray_80,
                onClicked = { presenter.onHistoryInfoClicked() }
            )
        )

        when (value) {
            is DeviceStatusHistoryState.Content -> {
                value.items.forEach { item ->
                    val icon: Int
                    val iconColor: Int
                    // Online entries get a green check and offline entries a red cross. Each entry
                    // adds one enabled row, in the presenter's order.
                    if (item.isOnline) {
                        icon = DrawableRes.icn_circle_check
                        iconColor = ColorRes.adc_accent_green
                    } else {
                        icon = DrawableRes.icn_circle_x
                        iconColor = ColorRes.adc_accent_red
                    }

                    items += SettingsItem.History(
                        item.dateTime,
                        null,
                        icon,
                        iconColor
                    ).enable()
                }
            }
            is DeviceStatusHistoryState.Empty -> {
                // The `Empty` state shows a loading layout with a no-op binder, not an empty list.
                items += SettingsItem.Custom(
                    R.layout.video_settings_history_loading,
                    { }
                )
            }
        }

        adapter.putSection(SECTION_HISTORY, items.toList())
    }

    override fun showHistoryInfoSheet() {
        // The sheet presenter receives this fragment's presenter as its listener. That is how the
        // learn-more tap reaches `VideoSettingsDeviceStatusPresenter.onAction`.
        val obtaViaViewModel: ActionSheetDialogFactory<CommandHandler> = ObtaViaViewModel(alarmApplication)
        showDialog(obtaViaViewModel.createDialog(
                DeviceStatusHistoryInfoActionSheetPresenter(
                    alarmApplication,
                    listener = presenter
                )
            )
        )
    }

    override fun showNetworkInfo(value: DeviceConnection) {
        val items = mutableListOf<SettingsItem>()

        // The section always starts with a header and an enabled device-name row, followed by rows
        // that depend on the connection type.
        items += SettingsItem.Header(
            R.string.video_settings_network
        )

        items += SettingsItem.Simple(
            R.string.video_settings_network_device_name,
            value.deviceName
        ).enable()

        when (value) {
            is DeviceConnection.WiFi -> {
                // A blank name, such as an empty or all-space string, is replaced by the "none"
                // string resource.
                val networkName = value.networkName.let { name ->
                    if (name.isBlank()) {
                        getString(R.string.video_settings_network_network_name_none)
                    } else {
                        name
                    }
                }

                items += SettingsItem.Simple(
                    R.string.video_settings_network_network_name,
                    networkName
                ).enable()

                // The frequency row is added only when the band text is non-blank. The raw band
                // value is formatted into the GHz string resource.
                if (value.frequencyBand.isNotBlank()) {
                    items += SettingsItem.Simple(
                        R.string.video_settings_network_frequency_band,
                        getString(R.string.video_settings_network_frequency_band_ghz, value.frequencyBand)
                    ).enable()
                }
            }
            is DeviceConnection.Ethernet -> {
                // Unlike the WiFi rows, the Ethernet and Unknown connection-type rows are added
                // without `enable()`.
                items += SettingsItem.Simple(
                    R.string.video_settings_network_connection_type,
                    getString(R.string.video_settings_network_connection_type_ethernet)
                )
            }
            is DeviceConnection.Unknown -> {
                items += SettingsItem.Simple(
                    R.string.video_settings_network_connection_type,
                    getString(R.string.video_settings_network_connection_type_unknown)
                )
            }
        }

        adapter.putSection(SECTION_NETWORK, items.toList())
    }

    override fun openHelpUrl(url: String) {
        openFragment(
            LocalUrlWebViewBasicFragment.newInstanceWithOrientation(
                url,
                R.string.video_settings_device_status_history_info_title,
                -1,
                false,
                false
            ),
            true
        )
    }

    companion object {

        /**
         * Stores the device under "device", the same key `createPresenter` reads back.
         */
        fun newInstance(device: SettingsCameraListItem): VideoSettingsDeviceStatusFragment {
            return VideoSettingsDeviceStatusFragment().apply {
                arguments = bundleOf(
                    "device" to device
                )
            }
        }

        /**
         * Section keys shared by `setSectionOrder` and `putSection`. Changing one means both uses
         * stay in step, since both read these constants.
         */
        private const val SECTION_NETWORK = "network"
        private const val SECTION_STATUS = "deviceStatus"
        private const val SECTION_HISTORY = "history"
    }
}
