/*
 * Implements ActivityHistoryApi by turning each call into a request object and sending it through
 * the serviceCaller inherited from BaseController. Time zone and enterprise history requests are
 * built by the injected ActivityHistoryRequestFactory. Both filter requests are built inline from
 * the customer index, which is read from the SystemGroupStore at call time. canHandle answers true
 * for the class names of the three factory-built request types and false for the two filter
 * request types.
 */
package activityhistory3

import activityhistory.GetSystemGroupCategorizedActivityFiltersRequest
import activityhistory.GetSystemGroupCategorizedActivityFiltersV2Request
import androidx.annotation.WorkerThread
import app.activityhistory2.ActivityHistoryRequest
import app.activityhistory2.AdditionalActivityHistoryRequest
import app.activityhistory4.CameraSelectionCallbacks
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.torvavio.RequestClient
import app.core2.AlarmAppContract
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices.GetEnterpriseActivityHistoryAdditionalResponse
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices.GetEnterpriseActivityHistoryResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetSystemGroupTimeZonesResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import app.activityhistory2.BaseEnterpriseActivityHistoryRequestParams
import app.activityhistory2.EnterpriseActivityHistoryInitialRequestParams
import notification.request.GetSystemGroupTimeZonesRequest

/**
 * Controller which coordinates Activity History data requests.
 */
class ActivityHistoryRepository(
    application: AlarmAppContract,
    requestProcessor: RequestClient = SessionManager2(),
    requestListener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: ActivityHistoryRequestFactory = ActivityHistoryRequestFactory(),
    private val msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
) :
    BaseController(application, requestProcessor, requestListener), CameraSelectionCallbacks,
    ActivityHistoryApi {

    /**
     * The customer index is read again on every call, so the next request picks up any change in
     * the store; the result is whatever sendMwsRequest returns for this request type.
     */
    override suspend fun getCategorizedActivityFilters(): GetCategorizedActivityFiltersResponse =
        serviceCaller.sendMwsRequest(
            GetSystemGroupCategorizedActivityFiltersRequest(msaManager.getCustomerIndex())
        )

    /**
     * This builds the same kind of request as the call above, but sends it through
     * sendMwsRequestWithResult. The response therefore arrives wrapped in CoroutineResponse.
     */
    @WorkerThread
    override suspend fun getCategorizedActivityFiltersV2(): CoroutineResponse<GetCategorizedActivityFiltersV2Response> =
        serviceCaller
            .sendMwsRequestWithResult(
                GetSystemGroupCategorizedActivityFiltersV2Request(msaManager.getCustomerIndex())
            )

    /**
     * The group id and device time zone go unchanged to the factory, and the built
     * GetSystemGroupTimeZonesRequest is sent as is.
     */
    override suspend fun getSystemGroupTimeZones(
        groupId: Int,
        deviceTimeZone: String
    ): GetSystemGroupTimeZonesResponse =
        serviceCaller.sendMwsRequest(requestBuilder.createTimeZonesRequest(groupId, deviceTimeZone))

    /**
     * The params object is handed straight to the factory; nothing here checks or changes it
     * before the ActivityHistoryRequest is sent.
     */
    override suspend fun getEnterpriseActivityHistory(
        params: EnterpriseActivityHistoryInitialRequestParams
    ): GetEnterpriseActivityHistoryResponse =
        serviceCaller.sendMwsRequest(requestBuilder.createHistoryRequest(params))

    /**
     * It takes the base params type, so any subclass of
     * BaseEnterpriseActivityHistoryRequestParams, including the initial params if they derive from
     * it, can be sent as an additional request.
     */
    override suspend fun getEnterpriseActivityHistoryAdditional(
        params: BaseEnterpriseActivityHistoryRequestParams
    ): GetEnterpriseActivityHistoryAdditionalResponse =
        serviceCaller.sendMwsRequest(requestBuilder.createAdditionalHistoryRequest(params))

    /**
     * Matching is exact string equality against canonical class names. A simple class name or the
     * name of a subclass returns false, and so do both filter request classes sent above.
     */
    override fun canHandle(requestClass: String): Boolean {
        // The list is rebuilt on every call. Adding a new request type built by the factory means
        // adding its class here too, or canHandle will reject it.
        val classNames =
            listOf(
                ActivityHistoryRequest::class.java.canonicalName,
                AdditionalActivityHistoryRequest::class.java.canonicalName,
                GetSystemGroupTimeZonesRequest::class.java.canonicalName,
            )
        return classNames.contains(requestClass)
    }
}
