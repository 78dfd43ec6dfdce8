/*
 * Turns one dashboard web-service response into many per-feature card responses and pushes them,
 * in list order, through a single ResponseDispatcher built from the processor config. apply first
 * resets the incremental-loading toggles and then leaves out every card whose numbered toggle
 * reads as enabled. After the main list it runs four optional card groups (water, reminders,
 * thermostats, irrigation), each gated by its own toggle. Some groups also start follow-up work: a
 * water-meter request, a reminder acknowledgement, extra thermostat list requests with listeners,
 * or an irrigation device-state call.
 */
package app.dashboard.cards

import androidx.compose.runtime.internal.StabilityInferred
import app.permissions.gates.IrrigationGate
import app.selmetro.PelreRelMapper
import app.schedule.ThermostatsListRequest
import app.shades.ShadeRepositoryFacade
import app.valvonix.SystemReminderStateRequest
import app.thermostat.request.GetThermostatsListRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetAlarmAssessmentInfoResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.businesshour.webservice.response.GetBusinessHourEventHistoryResponse
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetCustomerArmingStateResponse
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetCynoRelAlarmResponse
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryActivityLevelResponse
import com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses.GetDashboardTileSettingsResponse
import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.EventMessageIdResponse
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioDashboardResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetElnoRelReadersListResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomCameraListResponse
import com.lorvirio.alarmmobile.android.feature.issues.model.BrivoFenResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.android.feature.talsaro.webservices.response.GetNoiseSensorsListResponse
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.webservices.response.SBTemperatureMonitorsResponse
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.GetWelleTroAlertResponse
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse
import com.lorvirio.alarmmobile.android.feature.standalonepanic.webservices.GetDashboardStandalonePanicResponse
import com.lorvirio.alarmmobile.android.feature.support.webservice.response.SupportResponse
import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.GetSwitchesListResponse
import com.lorvirio.alarmmobile.android.feature.valvonix.webservice.response.TransitionSystemReminderStateResponse
import com.lorvirio.alarmmobile.android.feature.upsell.webservice.UpsellOfferIdResponse
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import com.lorvirio.alarmmobile.android.feature.wellness.webservice.response.GetWellnessBehaviorResponse
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterDeviceListResponse
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterWifiNetworksListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDroneListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetIrrigationDetailsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetWeatherForecastSummariesResponse
import com.lorvirio.alarmmobile.android.webservice.response.PanicItemListResponse
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse
import com.lorvirio.alarmmobile.model.elevators.webservices.response.GetElevatorsAndFloorsResponse
import com.lorvirio.alarmmobile.model.solar.webservices.response.GetDashboardSolarResponse
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.DashboardTemperatureSensorsResponse
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetRTSListResponse
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import com.lorvirio.alarmmobile.model.galnolor.webservices.response.GetGalnoLorCardInfoResponse
import remotesensors.RemoteSensorUpdateListener
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher
import thermostatpermissions.ThermostatsPermissionCheck
import water.status.WaterMeterValveRequester

@StabilityInferred(parameters = 1)
class DashboardCards : ResponseHandler<GetDashboardResponse> {
    /**
     * Adds nothing of its own and defers entirely to the ResponseHandler default.
     */
    override fun prepare(
        response: GetDashboardResponse,
        config: BaseResponseProcessorConfig
    ) {
        super.prepare(response, config)
    }

    /**
     * Builds every card response from the same dashboard response and dispatches them before the
     * optional groups in addOptionalCards. Cards dispatched later can therefore rely on the
     * earlier ones having been dispatched already.
     */
    override fun apply(response: GetDashboardResponse, config: BaseResponseProcessorConfig) {
        // The reset runs before any isEnabled check, so every toggle read in this call, including
        // those in addOptionalCards, sees the state left after the reset.
        config.incrementalLoadingToggles.reset()
        // listOfNotNull drops each entry whose takeUnless yielded null. For example, when toggle 7
        // is enabled the locks entry becomes null and no locks response is dispatched. The
        // receiver is always constructed before takeUnless runs, so a skipped response is still
        // built and then discarded. Toggle 26 gates both the temperature-sensor card and the RTS
        // card further down. Entries without takeUnless are dispatched on every call.
        val responses = listOfNotNull<ResponseBase>(
            BrivoFenResponse(response),
            DashboardTemperatureSensorsResponse(
                response.hasRecordings()
            ).takeUnless { config.incrementalLoadingToggles.isEnabled(26) },
            GetDailySummaryActivityLevelResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(29) },
            GetSecuritySystemListResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(0) },
            GetLocksListResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(7) },
            GetJalnoLioListResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(8) },
            GetLightsListResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(3) },
            GetGatesListResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(35) },
            GetCameraListResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(2) },
            GetDoorbellCameraListResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(18) },
            DalleLioDashboardResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(1) },
            GetDalleLioCameraListResponse(response),
            GetDashboardCardSettingsResponse(response),
            GetWellnessBehaviorResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(12) },
            GetActionSetsResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(14) },
            GetCarsListResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(21) },
            GetIrrigationDetailsResponse(
                response
            ).takeUnless { config.incrementalLoadingToggles.isEnabled(19) },
            GetReadersListResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(23) },
            GetIntercomCameraListResponse(response),
            GetIntercomReadersListResponse(response),
            GetBusinessHourEventHistoryResponse(response),
            PanicItemListResponse(response),
            GetAudioControllersResponse(
                response
            ).takeUnless { config.incrementalLoadingToggles.isEnabled(24) },
            GetCynoRelAlarmResponse(response),
            GetWeatherForecastSummariesResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(5) },
            GetDashboardTileSettingsResponse(response),
            GetShadesListResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(31) },
            GetElnoRelReadersListResponse(response),
            GetTalsaRenParticipantsResponse(response),
            GetSwitchesListResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(38) },
            GetWelleTroAlertResponse(response),
            GetIQRouterDeviceListResponse(response),
            GetIQRouterWifiNetworksListResponse(response),
            GetNoiseSensorsListResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(42) },
            SBTemperatureMonitorsResponse(response)
                .takeUnless { config.incrementalLoadingToggles.isEnabled(41) },
            SupportResponse(response.statusText, response.message),
            GetDashboardSolarResponse(
                solarCardUiToShowInt = response.solarData.value,
                todaySolarData = response.solarProduction,
                solarEfficiencyRatingInt = response.solarSummary.value,
                solarProductionGraphData = response.solarSession
            ).takeUnless { config.incrementalLoadingToggles.isEnabled(27) },
            GetDashboardStandalonePanicResponse(response),
            UpsellOfferIdResponse(response),
            EventMessageIdResponse(response),
            PelreRelMapper.run {
                // The run block puts the mapper in scope so that toAccountStatusList can be called
                // on the response. Its result is gated by toggle 47 like the other cards.
                response.toAccountStatusList()
            }.takeUnless { config.incrementalLoadingToggles.isEnabled(47) },
            GetAlarmAssessmentInfoResponse(response),
            GetDroneListResponse(response),
            GetRTSListResponse(
                response.hasRecordings(),
                response.remoteSensors
            ).takeUnless { config.incrementalLoadingToggles.isEnabled(26) },
            GetCustomerArmingStateResponse(response),
            GetElevatorsAndFloorsResponse(
                response.elevators ?: ArrayList()
            ),
            GetGalnoLorCardInfoResponse(
                shouldShowTopRecCard = response.isValid()
            )
        )
        // One dispatcher is shared by the main list and all optional groups, so every card from
        // this response goes through the same instance.
        val dispatcher = ResponseDispatcher(config)
        responses.forEach {
            dispatcher.dispatch(it)
        }
        // Runs only after every list entry has been dispatched, so the optional groups come after
        // the main cards.
        addOptionalCards(response, dispatcher, config)
    }

    /**
     * Each group runs only while its toggle is not enabled, in the fixed order water, reminders,
     * thermostats, irrigation. Toggle 19 also gates the irrigation entry in the main list, so with
     * 19 off both that entry and the group's own irrigation response are dispatched.
     */
    private fun addOptionalCards(
            response: GetDashboardResponse,
            responseDispatcher: ResponseDispatcher,
            config: BaseResponseProcessorConfig
    ) {
        if (!config.incrementalLoadingToggles.isEnabled(32)) {
            addWaterCards(response, responseDispatcher, config)
        }
        if (!config.incrementalLoadingToggles.isEnabled(28)) {
            addReminderCards(response, responseDispatcher, config)
        }
        if (!config.incrementalLoadingToggles.isEnabled(4)) {
            addThermostatCards(response, responseDispatcher, config)
        }
        if (!config.incrementalLoadingToggles.isEnabled(19)) {
            addIrrigationCards(response, responseDispatcher, config)
        }
    }

    /**
     * Dispatches the water list card first, then builds and sends a water-meter valve request from
     * the response's generic items.
     */
    private fun addWaterCards(
            response: GetDashboardResponse,
            responseDispatcher: ResponseDispatcher,
            config: BaseResponseProcessorConfig
    ) {
        responseDispatcher.dispatch(GetWaterListResponse(response))
        // A null genericItems becomes an empty list, so the requester is always created and sent,
        // even when there are no items.
        WaterMeterValveRequester(response.genericItems ?: arrayListOf(), config).sendRequest()
    }

    /**
     * Does nothing at all when the response carries no valvoNix data. In that case neither the
     * reminder card is dispatched nor the acknowledgement sent.
     */
    private fun addReminderCards(
            response: GetDashboardResponse,
            responseDispatcher: ResponseDispatcher,
            config: BaseResponseProcessorConfig
    ) {
        val routines = response.valvoNix
        if (routines == null) {
            return
        }
        responseDispatcher.dispatch(TransitionSystemReminderStateResponse(response))
        // Runs only after the reminder card has been dispatched. It passes the non-null valvoNix
        // value from the check above, together with the fixed argument -1L.
        SystemReminderStateRequest.acknowledgeReminders(routines, -1L)
    }

    /**
     * Always dispatches the thermostat list card. The two follow-up list requests are considered
     * only when the thermostat permission check passes, and each is submitted independently.
     */
    private fun addThermostatCards(
            response: GetDashboardResponse,
            responseDispatcher: ResponseDispatcher,
            config: BaseResponseProcessorConfig
    ) {
        responseDispatcher.dispatch(
            GetThermostatsListResponse(
                response.thermostats,
                response.remoteSensors,
                false,
                response.tokenStatus
            )
        )
        if (config.msaManager.checkPermission(ThermostatsPermissionCheck())) {
            // A single thermostat reporting its fan on is enough to trigger one extra list
            // request, which uses the current customer count and true for both flags. An empty
            // thermostat list sends nothing.
            if (response.thermostats.any { it.isFanOn() }) {
                val thermostatsRequest = GetThermostatsListRequest(
                    config.msaManager.getCustomerCount(),
                    true,
                    true
                )
                // The listener is attached before submission, so it is in place when the request's
                // result is handled. It receives the request itself, the application and the
                // "Dashboard" label.
                thermostatsRequest.setListener(
                    ThermostatsListRequest(
                        thermostatsRequest,
                        config.application,
                        "Dashboard"
                    )
                )
                config.requestProcessor.submitRequest(thermostatsRequest)
            }
            // Collects the ids of remote sensors whose update command was sent. For example,
            // sensors 4 (sent), 9 (not sent) and 12 (sent) give [4, 12]. The list holds nullable
            // ids because it takes each id as it stands.
            val arrayList = ArrayList<Int?>()
            for (remoteSensorItem in response.remoteSensors) {
                if (remoteSensorItem.updateCommandWasSent) {
                    arrayList.add(remoteSensorItem.id)
                }
            }
            // The second request is submitted only when at least one sensor was collected. It
            // passes false for both flags, and its listener receives the collected ids and the
            // manager.
            if (!arrayList.isEmpty()) {
                val thermostatsListRequest = GetThermostatsListRequest(
                    config.msaManager.getCustomerCount(),
                    false,
                    false
                )
                thermostatsListRequest.setListener(
                    RemoteSensorUpdateListener(
                        thermostatsListRequest,
                        config.application,
                        arrayList,
                        config.msaManager
                    )
                )
                config.requestProcessor.submitRequest(thermostatsListRequest)
            }
        }
    }

    /**
     * The irrigation card is dispatched before any check, so it appears even without permission or
     * controllers. The device-state call happens only when permission is granted and at least one
     * controller is in auto mode.
     */
    private fun addIrrigationCards(
            response: GetDashboardResponse,
            responseDispatcher: ResponseDispatcher,
            config: BaseResponseProcessorConfig
    ) {
        val getIrrigationDetailsResponse = GetIrrigationDetailsResponse(response)
        responseDispatcher.dispatch(getIrrigationDetailsResponse)

        if (!config.msaManager.checkPermission(IrrigationGate())) {
            return
        }

        val irrigationDetails = response.irrigationControllers
        if (irrigationDetails.isEmpty()) {
            return
        }

        // Stops at the first auto-mode controller. If none is found, the method returns without
        // touching device states.
        var hasAutoMode = false
        for (controller in irrigationDetails) {
            if (controller.isAutoMode) {
                hasAutoMode = true
                break
            }
        }

        if (!hasAutoMode) {
            return
        }

        val customerCount = config.msaManager.getCustomerCount()
        // Only auto-mode controllers contribute ids. For example, controllers A (auto), B (manual)
        // and C (auto) give [A.id, C.id]. The earlier check guarantees this list is non-empty.
        val autoControllers = response.irrigationControllers.filter { it.isAutoMode }
        val deviceIds = autoControllers.map { it.id }

        // Sends every collected id in one call, together with the fixed arguments 70 and 0, the
        // customer count and the "Irrigation" label.
        ShadeRepositoryFacade().setDeviceStates(70, deviceIds, 0, customerCount, "Irrigation")
    }
}
