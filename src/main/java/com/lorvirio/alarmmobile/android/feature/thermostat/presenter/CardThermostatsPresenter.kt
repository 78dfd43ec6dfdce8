/*
 * Declares the contract for a dashboard thermostat card presenter: submitting fan-mode and
 * thermostat-mode requests built from an Intent, loading the thermostat list through a
 * SystemGroupStore, detecting a newly arrived list response, exposing the list as display entries,
 * and updating alert state for the thermostat in view.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.presenter

import android.content.Intent
import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.CardThermostatsView
import app.dashboard.items.ThermostatItemEntry
import app.ambient.data.SystemGroupStore
import app.mvp.BasePresenter
import app.schedule.ThermostatCommandInterface
import app.schedule.ThermostatRequestBuilder
import app.schedule.ThermostatRequestFactory
import java.util.ArrayList

interface CardThermostatsPresenter : BasePresenter<CardThermostatsView, ThermostatCommandInterface> {
    fun submitThermostatRequest(thermostatDeviceId: Int, requestBuilder: ThermostatRequestBuilder, requestListenerBuilder: ThermostatRequestFactory, intent : Intent)
    fun requestEventTransparency(thermostatDeviceId: Int, requestBuilder: ThermostatRequestBuilder, shouldShowEventTransparencyOptOutModeDialog: Boolean, intent : Intent)
    fun submitEventTransparency(thermostatDeviceId: Int, requestListenerBuilder: ThermostatRequestFactory, requestBuilder: ThermostatRequestBuilder, intent : Intent)
    /**
     * In CardThermostatsPresenterImpl this also caches the response it compared, so a second call
     * with no newer response returns false.
     */
    fun hasNewThermostatsResponse(): Boolean
    fun getPresentableThermostats(): ArrayList<ThermostatItemEntry>
    fun loadThermostatsWithMsa(
        msaManager: SystemGroupStore,
        bundle: Bundle?,
        forceUpdate: Boolean,
        addToPendingCommands: Boolean
    )

    fun refreshThermostatAlerts(currentThermostatIdInView: Int)

}
