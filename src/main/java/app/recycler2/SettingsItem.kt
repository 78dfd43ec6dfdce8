/*
 * Models list rows as a sealed hierarchy of data classes, each variant carrying resource ids,
 * display values and callbacks for one kind of row. Every variant inherits a mutable enabled flag
 * from the base class, which starts false and is switched on through enable(). Because the
 * hierarchy is sealed, a when over SettingsItem can cover every variant without an else branch.
 */
package app.recycler2

import android.view.View
import app.overview.model.DeviceOverviewDeviceDetails
import app.res.ColorRes
import com.lorvirio.alarmmobile.android.feature.video.settings.batterystatus.model.BatteryStatusUiModel
import com.lorvirio.alarmmobile.android.feature.video.settings.model.VideoSettingsDeviceUiModel
import device.status.LastUpdateState
import signal.SignalStrengthState

sealed class SettingsItem {

    /**
     * Declared in the class body rather than in a constructor, so data-class equals, hashCode,
     * toString and copy ignore it: two items differing only here compare equal, and copy() yields
     * a new item with enabled back at false.
     */
    open var enabled: Boolean = false

    /**
     * Mutates this instance and returns it, so a newly built item can be enabled inline, as in
     * Header(titleResId).enable(); no copy is made.
     */
    fun enable(): SettingsItem = apply {
        enabled = true
    }

    // -----------------------------------------------------------------------
    // Implementations

    data class Header(
        val titleResId: Int,
        val action: Action? = null
    ) : SettingsItem() {

        /**
         * Title and icon are both optional, but onClicked has no default, so every action must
         * supply a handler.
         */
        data class Action(
            val actionTitleResId: Int? = null,
            val actionIconResId: Int? = null,
            val actionTitleColor: Int = ColorRes.gray_80,
            // Falls back to the title color when no icon color is given.
            val actionIconColor: Int = actionTitleColor,
            val onClicked: () -> Unit,
        )
    }

    data class Button(
        val titleResId: Int,
        val textColor: Int = ColorRes.gray_80,
        val onClicked: () -> Unit,
    ) : SettingsItem()

    data class Link(
        val titleResId: Int,
        val subtitle: String? = null,
        val descriptionResId: Int? = null,
        val onClicked: () -> Unit,
    ) : SettingsItem()

    /**
     * Unlike Link, carries no click handler and requires a non-null subtitle.
     */
    data class Simple(
        val titleResId: Int,
        val subtitle: String,
        val descriptionResId: Int? = null
    ) : SettingsItem()

    /**
     * Pairs a layout resource with a callback that takes a View, so the binding logic comes from
     * the caller rather than from a fixed set of fields.
     */
    data class Custom(
        val layoutResId: Int,
        val onBind: (View) -> Unit
    ) : SettingsItem()

    /** Item for a device. */
    data class Device(
        val deviceUiModel: VideoSettingsDeviceUiModel,
        val onClicked: () -> Unit,
    ) : SettingsItem()

    /** Device history item. */
    data class History(
        val dateTime: String,
        val subtitle: String? = null,
        val iconResId: Int? = null,
        val iconTint: Int? = null,
    ) : SettingsItem()

    /** Item for device details. */
    data class DeviceDetails(
        val deviceId: Int,
        val deviceDetails: DeviceOverviewDeviceDetails,
        val onEditNameClicked: () -> Unit,
    ) : SettingsItem()

    /** Item for battery status. */
    data class BatteryStatus(
        val deviceId: Int,
        val batteryStatus: BatteryStatusUiModel,
        val onClicked: () -> Unit,
    ) : SettingsItem()

    /** Item for device status. */
    data class DeviceStatus(
        val deviceId: Int,
        val model: LastUpdateState,
        val onRequestDeviceStatusClicked: () -> Unit,
    ) : SettingsItem()

    /** Item for device signal strength. */
    data class SignalStrength(
        val deviceId: Int,
        val model: SignalStrengthState,
        val onRequestSignalStrengthClicked: () -> Unit,
    ) : SettingsItem()


    /** Item for device status. */
    data class DeviceOverviewDeviceStatus(
        val deviceId: Int,
        val deviceStatus: LastUpdateState,
        val onClicked: () -> Unit,
    ) : SettingsItem()

    /** Item for device signal strength. */
    data class DeviceOverviewSignalStrength(
        val deviceId: Int,
        val signalStrength: SignalStrengthState,
        val onClicked: () -> Unit,
    ) : SettingsItem()
}
