/*
 * Builds and submits the request that saves the heat and cool setpoint presets of one thermostat
 * schedule. It also reports which finished request types concern this client.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.client

import com.lorvirio.alarmmobile.android.feature.thermostat.businessobject.HeatAndCoolPresetCollection
import app.thermostat.request.SetThermostatSetpointPresetsRequest
import app.schedule.ThermostatsListRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.torvavio.RequestClient

class ThermostatSchedulesClientImpl(
    application: AlarmApplication,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener,
    enabled: Boolean
) : ThermostatClientImpl(application, requestProcessor, listener, enabled),
    ThermostatSchedulesClient {

    /**
     * Returns true only for the canonical names of the thermostat list request and the preset
     * request. Null or any other name gives false.
     */
    override fun isUpdateRelevant(updatedClassName: String?) =
        updatedClassName == ThermostatsListRequest::class.java.canonicalName
            || updatedClassName == SetThermostatSetpointPresetsRequest::class.java.canonicalName

    override fun setThermostatSetpointPresetsRequest(
        thermostatId: Int,
        scheduleId: Int,
        presetIndex: Int,
        heatAndCool: HeatAndCoolPresetCollection,
        tempSensorIds: String
    ) {
        val coolPreset = heatAndCool.coolPreset
        val heatPreset = heatAndCool.heatPreset
        // If either preset is missing, the call does nothing: no request is built or sent.
        if (coolPreset != null && heatPreset != null) {
            // The request takes the heat preset before the cool one, the reverse of the order they
            // are read above.
            val request = SetThermostatSetpointPresetsRequest(
                thermostatId,
                scheduleId,
                presetIndex,
                heatPreset,
                coolPreset,
                tempSensorIds
            ).also {
                // The listener is attached before the request goes to the inherited
                // mRequestProcessor.
                it.setListener(BaseModelRequestListener(it, mAlarmApplication))
            }
            mRequestProcessor.submitRequest(request)
        }
    }
}
