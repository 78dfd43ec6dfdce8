/*
 * Turns thermostat commands from a view into server requests and submits them through the
 * RequestClient inherited from BaseController. Requests come from the ThermostatRequestBuilder and
 * listeners from the ThermostatRequestFactory; both default to the concrete implementations and
 * can be replaced through the constructor. Each submission assigns the listener inside apply, so
 * it is in place when submitRequest runs. The mode and fan-mode paths first record a
 * PendoAnalytics feature event.
 */
package app.schedule

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data2.SessionApi
import app.analytics2.LocationName
import app.analytics5.PendoAnalytics
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.device2.ThermostatStateItem
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import app.thermostat.request.GetThermostatsListRequest
import app.thermostat.request.SetThermostatFanModeRequest
import app.util4.Logger2
import thermostats.ThermostatsTab
import thermostat.SetThermostatModeRequestParams

/**
 * The default builder copies appNetworkInterface.customerId once, so its requests keep that id for
 * this controller's lifetime.
 */
open class ThermostatCommandController(
    appNetworkInterface: SessionApi,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private val shouldReceiveDashboardUpdates: Boolean,
    private val requestBuilder: ThermostatRequestBuilder = ThermostatRequestBuilderImpl(appNetworkInterface.customerId),
    private val requestListenerBuilder: ThermostatRequestFactory = ThermostatRequestFactoryImpl(),
) : BaseController(appNetworkInterface, requestProcessor, listener), ThermostatCommandInterface {

    /**
     * Uses the default builder and factory, and stores viewMetricLocation as title after the
     * primary constructor runs.
     */
    constructor(
        application: SessionApi,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher?,
        receiveDashboardUpdates: Boolean,
        viewMetricLocation: String?
    ) : this(
        application, requestProcessor, listener, receiveDashboardUpdates
    ) {
        title = viewMetricLocation
    }

    /**
     * Sends the fan-mode request with a generic MwsRequest listener rather than one from the
     * factory.
     */
    override fun submitAnalyticsRequest(request: SetThermostatFanModeRequest, deviceId: Int, analyticsLocation: LocationName) {
        PendoAnalytics.trackFeatureMenuEvent(ThermostatsTab, analyticsLocation.locationName)
        mRequestProcessor.submitRequest(request.apply { listener = MwsRequest(request, mAppNetworkInterface) })
    }

    /**
     * analyticsLocation is both the analytics location and the listener's comingFrom, which
     * reaches the shade state update after the response.
     */
    override fun submitThermostatModeRequest(
        request: app.thermostat.request.SetThermostatModeRequest,
        desiredState: ThermostatStateItem,
        deviceId: Int,
        analyticsLocation: String,
    ) {
        PendoAnalytics.trackFeatureMenuEvent(ThermostatsTab, analyticsLocation)
        mRequestProcessor.submitRequest(
            request.apply {
                listener = requestListenerBuilder.createSetThermostatModeRequest(
                    request,
                    mAppNetworkInterface,
                    deviceId,
                    desiredState,
                    analyticsLocation
                )
            }
        )
    }

    override fun submitMsaRequest(
        deviceId: Int,
        deviceType: Int,
        msaManager: SystemGroupStore
    ) {
        // Status request for just this device; no analytics event is recorded.
        val request = requestBuilder.buildMsaRequest(deviceId, deviceType)
        mRequestProcessor.submitRequest(
            request.apply {
                listener = requestListenerBuilder.createMsaRequest(
                    request,
                    mAppNetworkInterface,
                    msaManager,
                    ThermostatsTab.featureName
                )
            }
        )
    }

    override fun submitDesiredThermostatState(
        deviceId: Int,
        desiredState: ThermostatStateItem,
        addToPendingCommands: Boolean,
        tempModeIsHeatType: Boolean
    ) {
        val temperatureMode = desiredState.temperatureMode
        val programmingMode = desiredState.programmingMode
        val desiredHeatSetPoint = desiredState.heaterSetBack
        val desiredCoolSetPoint = desiredState.acSetBack
        // Sends only when both modes and a heat set point exist, and either the mode is heat-type
        // or a cool set point exists; otherwise it logs and sends nothing.
        if (temperatureMode != null && programmingMode != null) {
            if (desiredHeatSetPoint != null && (tempModeIsHeatType || desiredCoolSetPoint != null)) {
                // Example with both modes set: heat 68, cool null and heat-type true put 68 in
                // both set point arguments, while the same values with heat-type false only log.
                // The !! cannot throw, since that branch required a cool set point.
                val params = SetThermostatModeRequestParams(
                    temperatureMode,
                    programmingMode,
                    desiredHeatSetPoint,
                    if (tempModeIsHeatType) desiredHeatSetPoint else desiredCoolSetPoint!!,
                    addToPendingCommands
                )
                submitThermostatModeRequest(
                    requestBuilder.buildThermostatModeRequest(deviceId, params),
                    desiredState,
                    deviceId,
                    ThermostatsTab.featureName
                )
            } else {
                Logger2.logDebug("SetThermostatModeRequest is missing its desiredTemperature or desiredTemperatureLow parameters")
            }
        } else {
            Logger2.logDebug("SetThermostatModeRequest is missing temperature mode or programming mode parameters")
        }
    }

    /**
     * && binds tighter than ||, so shouldReceiveDashboardUpdates gates only the mode request; list
     * and fan-mode request names are always accepted.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == GetThermostatsListRequest::class.java.canonicalName
                || shouldReceiveDashboardUpdates && requestClass == app.thermostat.request.SetThermostatModeRequest::class.java.canonicalName
                || requestClass == SetThermostatFanModeRequest::class.java.canonicalName
    }

    override fun submitDashboardUpdate(msaManager: SystemGroupStore, forceUpdate: Boolean, addToPendingCommands: Boolean) {
        val request = requestBuilder.buildDashboardRequest(forceUpdate, addToPendingCommands)
        // Unlike the other submissions, this uses BaseController.sendRequestWithCallback, with an
        // MwsRequest listener holding an empty Bundle and msaManager.
        sendRequestWithCallback(request, MwsRequest(request, mAppNetworkInterface, Bundle(), msaManager))
    }
}
