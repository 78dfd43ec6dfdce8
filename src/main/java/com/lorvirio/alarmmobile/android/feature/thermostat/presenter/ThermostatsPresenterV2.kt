package com.lorvirio.alarmmobile.android.feature.thermostat.presenter

import android.content.Intent
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatsViewV2
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem
import app.schedule.ThermostatCommandInterface
import app.dashboard.items.ThermostatItemEntry
import app.mvp.BasePresenter
import app.thermostat.request.SetThermostatModeRequest
import state.StateProvider
import thermostat.AlertEvent
import app.thermostat.ThermostatsScreenState as ThermostatState
import app.device2.ThermostatStateItem
import app.request.RequestAndState

/**
 * The version 2 of ThermostatsPresenter which contracts
 *  [StateProvider] is used to provide a [StateFlow] of types T
 */
interface ThermostatsPresenterV2 : BasePresenter<ThermostatsViewV2, ThermostatCommandInterface>, StateProvider<ThermostatState> {

    /**
     * Apply the transparency command to the view
     * @param command The [ThermostatEventTransparencyCommand] command we want to apply
     */
    fun applyTransparencyCommand(command: ThermostatEventTransparencyCommand)

    /**
     * Handle the request state content
     * @param requestAndState A pair containing the left value, a [SetThermostatModeRequest], and the right value, a [ThermostatStateItem].
     */
    fun handleRequestState(requestAndState: RequestAndState<SetThermostatModeRequest, ThermostatStateItem>)

    /**
     * Handle the thermostat settings intent
     */
    fun handleThermostatIntent(
        thermostatDeviceId: Int,
        intent: Intent,
    )

    /**
     * Builds a fan mode request from the speed and mode carried by the intent.
     */
    fun handleModeIntent(
        thermostatDeviceId: Int,
        intent: Intent,
    )

    /**
     * Shows no devices for alert types and the transparency item for active or scheduled energy
     * events.
     */
    fun updateStatusForEvent(
        statusType: AlertEvent,
        activeEventTransparencyItem: ThermostatEventTransparencyItem,
    )

    /**
     * Binds the latest thermostats list to entries; the V2 implementation rebinds on every read.
     */
    val presentableThermostats: ArrayList<ThermostatItemEntry>

    /**
     * The V2 implementation does nothing.
     */
    fun getPresentableThermostatsInit()

    /**
     * The settings menu item: the view opens the settings of the listed thermostats.
     */
    fun onSettingsClicked()

    /**
     * Handle the event transparency opt out result
     * @param deviceId The [Int] ID of the Thermostat
     * @param shouldShowEventTransparencyOptOutModeDialog Flag to state if we should consider the opt out mode change
     * @param intent [Intent] payload
     */
    fun handleEventTransparency(
        deviceId: Int,
        shouldShowEventTransparencyOptOutModeDialog: Boolean,
        intent: Intent,
    )

    /**
     * Sets up the necessary view showing for the transparency item
     * @param item The [ThermostatEventTransparencyItem] to show
     */
    fun showTransparencyItem(item: ThermostatEventTransparencyItem)
}
