package thermostatstate

import android.content.Intent
import app.dashboard.items.ThermostatItemEntry
import app.device2.ThermostatStateItem
import com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet.ThermostatActionSheetSettingRowItemModel
import thermostat.FanSpeed

/**
 * Reads a thermostat setting sheet's result for the thermostat presenters (the card's and the V2
 * screen's): the page it was opened on ("EXTRA_ACTION_SHEET_CURRENT_PAGE", an index into the
 * presentable thermostats), the chosen row ("selectedItem", whose settingId is the value the sheet
 * sends) and the state item that the mode request expects.
 */
class ThermostatsPresenterHelper {

    /** The sheet's page when it names a thermostat in the list; otherwise the current index. */
    fun resolveThermostatIndex(currentIndex: Int, thermostats: List<ThermostatItemEntry>, intent: Intent): Int {
        val page = intent.getIntExtra(EXTRA_CURRENT_PAGE, -1)
        return if (page in thermostats.indices) page else currentIndex
    }

    /** The chosen row's setting (the temperature mode of the mode sheet); otherwise the current one. */
    fun resolveScheduleIndex(intent: Intent, currentIndex: Int): Int = selectedSetting(intent) ?: currentIndex

    /** The chosen fan row's fan mode; without a choice, the thermostat's current fan mode. */
    fun resolveFanSpeed(intent: Intent, thermostats: List<ThermostatItemEntry>): FanSpeed {
        val fanMode = selectedSetting(intent) ?: entryAt(thermostats, intent)?.fanValue ?: FanSpeed.AUTO_LOW.value
        return FanSpeed.fromValue(fanMode)
    }

    /**
     * The fan mode's run time. The sheet's rows carry only the fan mode they send, so the choice
     * runs without a timer.
     */
    fun resolveHoldDuration(intent: Intent, thermostats: List<ThermostatItemEntry>): Int = 0

    /**
     * The state that a mode change to [temperatureMode] leaves the thermostat at [thermostatIndex]
     * in, with its setpoints, programming and fan mode as they are. Null when the index names no
     * thermostat, or when the opt-out dialog must confirm the change first (the thermostat has an
     * energy event): the caller then opens that dialog.
     */
    fun buildStateItemFor(
        thermostats: List<ThermostatItemEntry>,
        thermostatIndex: Int,
        temperatureMode: Int,
        shouldShowOptOutDialog: Boolean,
    ): ThermostatStateItem? {
        val entry = thermostats.getOrNull(thermostatIndex) ?: return null
        if (shouldShowOptOutDialog && entry.eventTransparencyItems.isNotEmpty()) return null
        return currentState(entry).apply { if (temperatureMode >= 0) this.temperatureMode = temperatureMode }
    }

    /**
     * The state that the programming sheet's choice leaves the thermostat at [thermostatIndex] in;
     * null when the index names no thermostat.
     */
    fun buildStateItemFromIntent(thermostatIndex: Int, intent: Intent, thermostats: List<ThermostatItemEntry>): ThermostatStateItem? {
        val entry = thermostats.getOrNull(thermostatIndex) ?: return null
        return currentState(entry).apply { selectedSetting(intent)?.let { programmingMode = it } }
    }

    private fun currentState(entry: ThermostatItemEntry) = ThermostatStateItem(
        acSetBack = entry.coolSetpoint,
        heaterSetBack = entry.heatSetpointValue,
        programmingMode = entry.batteryLevel,
        temperatureMode = entry.currentMode,
        fanMode = entry.fanValue,
    )

    private fun entryAt(thermostats: List<ThermostatItemEntry>, intent: Intent): ThermostatItemEntry? =
        thermostats.getOrNull(intent.getIntExtra(EXTRA_CURRENT_PAGE, -1))

    @Suppress("DEPRECATION")
    private fun selectedSetting(intent: Intent): Int? =
        intent.getParcelableExtra<ThermostatActionSheetSettingRowItemModel>(EXTRA_SELECTED_ITEM)?.settingId

    companion object {
        private const val EXTRA_CURRENT_PAGE = "EXTRA_ACTION_SHEET_CURRENT_PAGE"
        private const val EXTRA_SELECTED_ITEM = "selectedItem"
    }
}
