/*
 * Implements QuickFilterService on top of EventHistoryNetwork and passes both lazy request
 * factories straight to that parent. Each suspend method builds one request stamped with
 * router.customerId, sends it through serviceCaller and returns the parsed response. canHandle
 * claims the quick-filter and categorized-filter request classes by canonical name and leaves
 * every other class to isEventHistoryRequest.
 */
package app.activityhistory4

import activityhistory.CreateQuickFilterRequest
import activityhistory.DeleteQuickFilterRequest
import activityhistory.EditQuickFilterRequest
import activityhistory.GetCategorizedActivityFiltersRequest
import activityhistory.GetQuickFilterListRequest
import activityhistory.ReorderQuickFilterListRequest
import activityhistory.requests.EventHistoryFiltersRequestFactory
import activityhistory.requests.EventHistoryRequestFactory
import app.activityfilters.GetCategorizedActivityFiltersV2Request
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilter
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterListResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import eventhistory2.EventHistoryNetwork

/**
 * Acts as [QuickFilterService]'s data layer by sending the requests
 * that perform CRUD operations of the user's [quick filters][QuickFilter].
 *
 * @param application The parent Application.
 * @param lazyEventHistoryCacheHelper The event history request cache manager.
 * @param lazyEventHistoryFiltersCacheHelper The event history filters request cache manager.
 *
 * @see EventHistoryNetwork
 * @see QuickFilterService
 * @see GetQuickFilterListRequest
 * @see GetCategorizedActivityFiltersRequest
 * @see CreateQuickFilterRequest
 * @see DeleteQuickFilterRequest
 * @see EditQuickFilterRequest
 */
open class QuickFilterServiceImpl(application: AlarmAppContract,
                             requestProcessor: RequestClient,
                             requestListener: ViewCallbacks.ViewDispatcher,
                             lazyEventHistoryCacheHelper: Lazy<EventHistoryRequestFactory>,
                             lazyEventHistoryFiltersCacheHelper: Lazy<EventHistoryFiltersRequestFactory>
) : EventHistoryNetwork(application,
    requestProcessor,
    requestListener,
    lazyEventHistoryCacheHelper,
    lazyEventHistoryFiltersCacheHelper
), QuickFilterService {

    override suspend fun getQuickFilterList(): QuickFilterListResponse {
        // Like every call here, this takes the customer id from router.customerId, so callers
        // never pass one.
        return serviceCaller.sendMwsRequest(
            GetQuickFilterListRequest(router.customerId)
        )
    }

    override suspend fun getCategorizedActivityFilters(): GetCategorizedActivityFiltersResponse {
        return serviceCaller.sendMwsRequest(
            GetCategorizedActivityFiltersRequest(router.customerId)
        )
    }

    override suspend fun getCategorizedActivityFiltersV2(): CoroutineResponse<GetCategorizedActivityFiltersV2Response> {
        // Only this call uses sendMwsRequestWithResult, so it returns a CoroutineResponse wrapper
        // rather than the bare response.
        return serviceCaller.sendMwsRequestWithResult(
            GetCategorizedActivityFiltersV2Request(router.customerId)
        )
    }


    /**
     * Create and edit both send the full QuickFilter and return a single QuickFilterResponse.
     */
    override suspend fun createQuickFilter(quickFilter: QuickFilter): QuickFilterResponse {
        return serviceCaller.sendMwsRequest(
            CreateQuickFilterRequest(router.customerId, quickFilter)
        )
    }

    /**
     * Sends the edited filter whole, with the customer id taken from the same source as in create.
     */
    override suspend fun editQuickFilter(quickFilter: QuickFilter): QuickFilterResponse {
        return serviceCaller.sendMwsRequest(
            EditQuickFilterRequest(router.customerId, quickFilter)
        )
    }

    override suspend fun deleteQuickFilter(quickFilterId: Int): QuickFilterResponse {
        // The request needs a QuickFilter, so one is built from the id alone, with every other
        // property left at its constructor default.
        return serviceCaller.sendMwsRequest(
            DeleteQuickFilterRequest(router.customerId, QuickFilter(id = quickFilterId))
        )
    }

    override suspend fun reorderQuickFilters(quickFiltersIds: List<String>): QuickFilterListResponse {
        // toMutableList copies the ids into a new list, which gives the request a MutableList
        // without sharing the caller's list.
        return serviceCaller.sendMwsRequest(
            ReorderQuickFilterListRequest(router.customerId, quickFiltersIds.toMutableList())
        )
    }

    override fun canHandle(requestClass: String): Boolean {
        // Matches the six quick-filter and filter request classes by canonical name.
        if (requestClass == GetCategorizedActivityFiltersRequest::class.java.canonicalName
            || requestClass == GetQuickFilterListRequest::class.java.canonicalName
            || requestClass == CreateQuickFilterRequest::class.java.canonicalName
            || requestClass == EditQuickFilterRequest::class.java.canonicalName
            || requestClass == DeleteQuickFilterRequest::class.java.canonicalName
            || requestClass == ReorderQuickFilterListRequest::class.java.canonicalName) {

            return true
        }

        // Any other class is decided by isEventHistoryRequest from EventHistoryNetwork; canHandle
        // returns false only when that also declines.
        return isEventHistoryRequest(requestClass)
    }
}
