/*
 * Extends QuickFilterServiceImpl, passing it the application, request processor, listener and both
 * lazy cache factories, and adds the two categorized filter calls on top. Each call reads the
 * customer index from the SystemGroupStore and sends the matching filter request through the
 * inherited serviceCaller. The V2 call returns a CoroutineResponse wrapper. isEventHistoryRequest
 * overrides a hook of the parent and answers true only for the canonical names of the two filter
 * request classes sent here.
 */
package activityhistory3

import activityhistory.GetSystemGroupCategorizedActivityFiltersRequest
import activityhistory.GetSystemGroupCategorizedActivityFiltersV2Request
import activityhistory.requests.EventHistoryFiltersRequestFactory
import activityhistory.requests.EventHistoryRequestFactory
import androidx.annotation.WorkerThread
import app.ambient.data.SystemGroupStore
import app.activityhistory4.QuickFilterService
import app.activityhistory4.QuickFilterServiceImpl
import app.controller.ViewCallbacks
import app.torvavio.RequestClient
import app.core2.AlarmAppContract
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response

/**
 * Controller which handles getting Activity History information from the cache before refreshing.
 */
open class CachedActivityHistoryRepository(
    private val application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val msaManager: SystemGroupStore,
    lazyEventHistoryCacheHelper: Lazy<EventHistoryRequestFactory>,
    lazyEventHistoryFiltersCacheHelper: Lazy<EventHistoryFiltersRequestFactory>,
) :
    QuickFilterServiceImpl(
        application,
        requestProcessor,
        listener,
        lazyEventHistoryCacheHelper,
        lazyEventHistoryFiltersCacheHelper,
    ),
    QuickFilterService {

    /**
     * Builds and sends the same request as ActivityHistoryRepository does for this call. The
     * customer index is read on each call rather than cached.
     */
    override suspend fun getCategorizedActivityFilters(): GetCategorizedActivityFiltersResponse =
        serviceCaller.sendMwsRequest(
            GetSystemGroupCategorizedActivityFiltersRequest(msaManager.getCustomerIndex())
        )

    /**
     * This goes through sendMwsRequestWithResult, so the caller gets the V2 response wrapped in
     * CoroutineResponse instead of the bare type.
     */
    @WorkerThread
    override suspend fun getCategorizedActivityFiltersV2(): CoroutineResponse<GetCategorizedActivityFiltersV2Response> =
        serviceCaller
            .sendMwsRequestWithResult(
                GetSystemGroupCategorizedActivityFiltersV2Request(msaManager.getCustomerIndex())
            )

    /**
     * A null requestClass matches neither name and yields false. The class is open, so a subclass
     * that sends more request types would need to widen this check.
     */
    override fun isEventHistoryRequest(requestClass: String?): Boolean {
        return requestClass == GetSystemGroupCategorizedActivityFiltersRequest::class.java.canonicalName ||
            requestClass == GetSystemGroupCategorizedActivityFiltersV2Request::class.java.canonicalName
    }
}
