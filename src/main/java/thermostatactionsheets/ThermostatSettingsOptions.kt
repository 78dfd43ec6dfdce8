package thermostatactionsheets

import android.content.Context
import app.cache2.ActionStyle
import app.thermostat2.ScheduleModeStyles
import app.thermostat2.ThermostatModeStyles
import app.thermostat3.ThermostatViewHelper
import app.resources2.ColorResources
import compat.ContextColors
import com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet.ThermostatActionSheetSettingRowItemModel
import thermostat.FanMode
import thermostat.ProgrammingMode

/**
 * The rows of the thermostat's mode, fan and programming sheets and the row each sheet opens on.
 * A row's settingId is the value that the sheet's choice sends: the temperature mode, the fan mode
 * (its duration rows carry the fan mode they run) or the programming mode. Labels, glyphs and
 * colours are the thermostat rows' own (ThermostatModeStyles, ThermostatViewHelper,
 * ScheduleModeStyles).
 */
object ThermostatSettingsOptions {

    fun modeSettingOptions(context: Context, supportedModes: List<Int>): List<ThermostatActionSheetSettingRowItemModel> {
        val styles = ThermostatModeStyles(context)
        return supportedModes.mapNotNull { mode -> styles.get(mode)?.let { row(it, mode) } }
    }

    /** An unsupported current mode opens the sheet on its first row. */
    fun selectedModeSettingIndex(temperatureMode: Int, supportedModes: List<Int>): Int =
        supportedModes.indexOf(temperatureMode).coerceAtLeast(0)

    /**
     * One row per supported fan mode, then one per timed fan mode (the fan runs for its duration).
     */
    fun fanSettingOptions(
        context: Context,
        supportedModes: List<Int>,
        supportedFanModeDurations: List<FanMode>,
    ): List<ThermostatActionSheetSettingRowItemModel> {
        val tint = ContextColors.getColor(context, ColorResources.fan)
        val modes = supportedModes.map { mode ->
            ThermostatActionSheetSettingRowItemModel(
                context.getString(ThermostatViewHelper.fanModeLabel(mode)),
                ThermostatViewHelper.fanModeIcon(mode),
                tint,
                mode,
            )
        }
        val timed = supportedFanModeDurations.map { fanMode ->
            ThermostatActionSheetSettingRowItemModel(
                ThermostatViewHelper.fanModeDescription(fanMode.mode, fanMode.duration, context.resources),
                ThermostatViewHelper.fanModeIcon(fanMode.mode),
                tint,
                fanMode.mode,
            )
        }
        return modes + timed
    }

    /** The current fan mode's row among the plain modes; otherwise the first row. */
    fun selectedFanSettingIndex(fanMode: Int, supportedModes: List<Int>, supportedFanModeDurations: List<FanMode>): Int {
        val index = supportedModes.indexOf(fanMode)
        if (index >= 0) return index
        val timedIndex = supportedFanModeDurations.indexOfFirst { it.mode == fanMode }
        return if (timedIndex >= 0) supportedModes.size + timedIndex else 0
    }

    fun programmingSettingOptions(context: Context): List<ThermostatActionSheetSettingRowItemModel> {
        val styles = ScheduleModeStyles(context)
        return ProgrammingMode.values().mapNotNull { mode -> styles.get(mode.value)?.let { row(it, mode.value) } }
    }

    fun selectedProgrammingSettingIndex(programmingMode: Int): Int =
        ProgrammingMode.values().indexOfFirst { it.value == programmingMode }.coerceAtLeast(0)

    private fun row(style: ActionStyle, settingId: Int) =
        ThermostatActionSheetSettingRowItemModel(style.str, style.icon, style.color, settingId)
}
