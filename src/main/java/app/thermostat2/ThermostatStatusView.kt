/*
 * Contract for a thermostat status screen whose adapter is a ThermostatPresenter2. It covers
 * loading, empty and unavailable states, a status indicator set from an AlertEvent, event
 * transparency and setpoint texts. Setpoints can be set both at once or one side at a time.
 */
package app.thermostat2

import app.thermostat4.ThermostatPresenter2
import com.lorvirio.alarmmobile.commonui.view.DeviceViewListener
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand
import thermostat.AlertEvent
import com.lorvirio.alarmmobile.android.view.AdapterView

interface ThermostatStatusView<A : ThermostatPresenter2> :
    DeviceViewListener,
    AdapterView<A> {

    fun showLoading()
    fun hideLoading()
    fun showEmptyState()
    fun hideEmptyState()
    fun showUnavailable()
    fun clearStatusPill()
    /**
     * Re-declared from AdapterView with this view's adapter type, and a null adapter is accepted.
     */
    override fun setAdapter(adapter: A?)
    fun setUpThermostatStatusPill(statusType: AlertEvent)
    fun showEventTransparency(command: ThermostatEventTransparencyCommand)
    fun setSetpointTexts(formattedAcSetpointText: String, formattedHeatSetpointText: String)
    fun setHeatSetpointText(formattedHeatSetpointText: String)
    fun setAcSetpointText(formattedAcSetpointText: String)
    fun hideSetpointError()
    /** Redraws from the adapter; views that the adapter draws through the setters above leave it empty. */
    fun updateView() {}

}
