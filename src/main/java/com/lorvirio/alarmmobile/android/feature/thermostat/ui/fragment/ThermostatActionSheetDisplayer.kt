/*
 * Builds and shows the three thermostat setting action sheets: mode, fan and programming. Each
 * method follows the same steps. It builds a presenter from the shared application, system-group
 * store and request client, plus an option list and a selected index from
 * ThermostatSettingsOptions. It then builds a ThermostatActionSheetBuilder with the listener tag,
 * a number that differs per sheet, and the device id. Finally it creates the dialog from that
 * presenter and passes it to dialogDisplayer. The class keeps no state beyond its constructor
 * values, so the methods can be called in any order and any number of times.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment

import app.core2.AlarmAppContract
import app.dialog.DialogDismissListener
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient
import thermostat.FanMode

import com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet.ThermostatFanSettingActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet.ThermostatModeSettingActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet.ThermostatProgrammingSettingActionSheetPresenter

import thermostatactionsheets.ThermostatActionSheetBuilder
import thermostatactionsheets.ThermostatSettingsOptions

/**
 * All three sheets share these constructor values. ThermostatsFragmentV2 builds this class with
 * its own listener tag and passes itself as dialogDisplayer.
 */
class ThermostatActionSheetDisplayer(private val application: AlarmAppContract,
                                     private val multiSystemAccessManager: SystemGroupStore,
                                     private val requestProcessor: RequestClient,
                                     private val viewListenerTag: String,
                                     private val dialogDisplayer: DialogDismissListener) {
    /**
     * The option labels and the selected index both come from the same supportedModes list, so the
     * index is taken from the same list the options are built from.
     */
    fun showModeSettingSheet(deviceId: Int, temperatureMode: Int, supportedModes: List<Int>) {
        val interactions = ThermostatModeSettingActionSheetPresenter(
                application,
                multiSystemAccessManager,
                requestProcessor,
                ThermostatSettingsOptions.modeSettingOptions(application.context, supportedModes),
                ThermostatSettingsOptions.selectedModeSettingIndex(temperatureMode, supportedModes)
        )
        // The presenter does not receive deviceId for this sheet; the id reaches the sheet only
        // through the builder.
        val sheet = ThermostatActionSheetBuilder(
                application,
                viewListenerTag,
                1,
                deviceId
        )
        // The dialog is created only after the presenter exists, because createDialog takes that
        // presenter as its argument.
        dialogDisplayer.onDialogDismissed(sheet.createDialog(interactions))
    }

    /**
     * Both lists feed the option labels and the selected index, so fanMode is looked up against
     * the supported modes and the fan durations together.
     */
    fun showFanSettingSheet(deviceId: Int, fanMode: Int, supportedFanModeDurations: List<FanMode>,
                            supportedModes: ArrayList<Int>) {
        val interactions = ThermostatFanSettingActionSheetPresenter(
                application,
                multiSystemAccessManager,
                requestProcessor,
                ThermostatSettingsOptions.fanSettingOptions(
                        application.context,
                        supportedModes,
                        supportedFanModeDurations
                ),
                ThermostatSettingsOptions.selectedFanSettingIndex(fanMode, supportedModes, supportedFanModeDurations)
        )
        val sheet = ThermostatActionSheetBuilder(
                application,
                viewListenerTag,
                2,
                deviceId
        )
        dialogDisplayer.onDialogDismissed(sheet.createDialog(interactions))
    }

    // Programming Setting
    fun showProgrammingSettingSheet(deviceId: Int, programmingMode: Int) {
        // Unlike the mode and fan sheets, this presenter receives deviceId directly. Its options
        // depend only on the context and not on any device-supported list.
        val interactions =
            ThermostatProgrammingSettingActionSheetPresenter(
                application,
                multiSystemAccessManager,
                requestProcessor,
                ThermostatSettingsOptions.programmingSettingOptions(application.context),
                ThermostatSettingsOptions.selectedProgrammingSettingIndex(programmingMode),
                deviceId
            )

        // The steps match the other two sheets. Only the number passed to the builder differs: 0
        // here, 1 for mode and 2 for fan.
        val sheet = ThermostatActionSheetBuilder(
            application,
            viewListenerTag,
            0,
            deviceId
        )

        dialogDisplayer.onDialogDismissed(sheet.createDialog(interactions))
    }
}
