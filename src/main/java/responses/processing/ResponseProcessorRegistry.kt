/*
 * Maps each response class's simple name to the single handler that processes it, so a dispatcher
 * can find a handler from a response instance at runtime. The table is built once, when the object
 * is first used. Each getProcessor call turns a reified response type and its handler into a
 * name-to-handler pair, and mapOf collects those pairs. getProcessorFor reads a response's runtime
 * class and returns the matching handler, or null. Callers cast the result back using the name
 * alone, so each handler must be registered under its own response type.
 */
package responses.processing

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2ActivityResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2VideoResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.DeleteGroupSettingResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.UpdateDocumentReminderResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.SendDeviceSettingResponse
import com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses.SetDashboardTileSettingsResponse
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioDashboardResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.UpdateWelbenorProfileResponse
import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.webservice.response.SetTalteRixModeStateResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDealerBrandingResponse
import com.lorvirio.alarmmobile.android.webservice.response.SetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelAccessResponse
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import app.dashboard.cards.ThermostatsListResponseHandler
import app.dashboard.cards.AmbientGartaNiaMerger
import app.dashboard.cards.AmbientGartaNiaResponseHandler
import app.dashboard.cards.CachedFieldFiller
import app.dashboard.cards.TalteRixModeMerger
import app.dashboard.cards.DashboardCardSettingsFanOut
import app.dashboard.cards.DashboardCards
import app.dashboard.cards.DashboardTileSettingsFanOut
import app.dashboard.cards.DealerBrandingCards
import app.dashboard.cards.DeleteGroupSettingResponseHandler
import app.dashboard.cards.DeviceSettingFanOut
import app.dashboard.cards.DoorbellAssociatedCards
import app.dashboard.cards.DocumentReminderFanOut
import app.dashboard.cards.GarageDoorStateSync
import app.dashboard.cards.GateStateSync
import app.dashboard.cards.DalleLioCameraMerger
import app.dashboard.cards.DalleLioDashboardFanOut
import app.dashboard.cards.WelbenorProfileMerger
import app.dashboard.cards.ResponseHandler
import app.dashboard.cards.PelreRelAccessSaver
import app.dashboard.cards.SceneResponseFanOut
import app.dashboard.cards.SecuritySystemFanOut
import app.dashboard.cards.WidgetItemsFanOut
import app.webservice.coroutine.ResponseBase

/**
 * Registry of response processors, keyed by the simple class name of the response they handle.
 */
object ResponseProcessorRegistry {

    /**
     * If two pairs share a simple name, mapOf keeps the later pair and silently drops the earlier
     * handler, so response classes in different packages must not share a simple name. Each
     * handler instance is created once here and returned on every lookup, so any state a handler
     * keeps is shared across all responses of that type. CachedFieldFiller is the only handler
     * here that is also given its response's Class object. Registering the same handler type under
     * two response types creates two separate instances.
     */
    private val processors: Map<String, ResponseHandler<out ResponseBase>> = mapOf(
        // Dashboards
        getProcessor<GetDashboardResponse>(DashboardCards()),
        getProcessor<GetDealerBrandingResponse>(DealerBrandingCards()),
        getProcessor<GetDoorbellAssociatedItemsResponse>(DoorbellAssociatedCards()),
        getProcessor<SetDashboardCardSettingsResponse>(DashboardCardSettingsFanOut()),
        getProcessor<SetDashboardTileSettingsResponse>(DashboardTileSettingsFanOut()),
        getProcessor<GetWidgetItemsResponse>(WidgetItemsFanOut()),
        getProcessor<GetScenesItemsResponse>(SceneResponseFanOut()),

        // Misc features
        getProcessor<UpdateDocumentReminderResponse>(DocumentReminderFanOut()),
        getProcessor<SendDeviceSettingResponse>(DeviceSettingFanOut()),
        getProcessor<DeleteGroupSettingResponse>(DeleteGroupSettingResponseHandler()),

        // Activity History
        getProcessor<GetEventHistoryV2ActivityResponse>(
            CachedFieldFiller(
                GetEventHistoryV2ActivityResponse::class.java
            )
        ),
        getProcessor<GetEventHistoryV2VideoResponse>(
            CachedFieldFiller(
                GetEventHistoryV2VideoResponse::class.java
            )
        ),

        //Safety button
        getProcessor<GetPelreRelAccessResponse>(PelreRelAccessSaver()),

        // Image Sensor
        getProcessor<DalleLioDashboardResponse>(DalleLioDashboardFanOut()),
        getProcessor<GetDalleLioCameraListResponse>(DalleLioCameraMerger()),

        // Security systems
        getProcessor<GetSecuritySystemListResponse>(SecuritySystemFanOut()),

        // Thermostats
        getProcessor<GetThermostatsListResponse>(
            ThermostatsListResponseHandler()
        ),

        // Gates
        getProcessor<GetGatesListResponse>(GateStateSync()),

        // Garage doors
        getProcessor<GetJalnoLioListResponse>(GarageDoorStateSync()),

        // Ambient
        getProcessor<AmbientGartaNiaDataResponse>(AmbientGartaNiaResponseHandler()),
        getProcessor<GetTalsaRenParticipantsResponse>(AmbientGartaNiaMerger()),

        // Welbenor
        getProcessor<UpdateWelbenorProfileResponse>(WelbenorProfileMerger()),

        // Camera privacy mode
        getProcessor<SetTalteRixModeStateResponse>(TalteRixModeMerger())
    )

    private val processorCount = processors.size

    /**
     * The key comes from the response's runtime class, so a subclass of a registered response has
     * its own simple name and gets null instead of its parent's handler. For example, a
     * GetGatesListResponse instance yields the key "GetGatesListResponse" and returns
     * GateStateSync. A response with no entry returns null, which the dispatcher treats as having
     * no processor, so it is only published.
     */
    fun getProcessorFor(response: ResponseBase): ResponseHandler<out ResponseBase>? =
        processors[response::class.java.simpleName]


    /**
     * The function is inline with a reified type parameter so that RESPONSE's class can be read at
     * runtime. Because the handler parameter is typed ResponseHandler<RESPONSE>, the compiler
     * rejects a handler whose response type differs from the key it is registered under.
     */
    private inline fun <reified RESPONSE : ResponseBase> getProcessor(
        processor: ResponseHandler<RESPONSE>,
    ): Pair<String, ResponseHandler<out ResponseBase>> {
        // Returning the pair as ResponseHandler<out ResponseBase> lets handlers for different
        // response types share one map. The exact type is lost after this point, so callers have
        // to cast the handler back.
        return RESPONSE::class.java.simpleName to processor
    }
}
