/*
 * A controller that claims a request when either of two event history request factories recognizes
 * its class name. Both factories arrive as Lazy values and are read through further lazy wrappers,
 * so neither is resolved before the first canHandle check needs it. Subclasses can override the
 * recognition test to widen or narrow what this controller accepts.
 */
package eventhistory2

import app.controller.BaseController
import app.controller.ViewCallbacks

import app.ambient.data2.SessionApi
import app.torvavio.RequestClient

import activityhistory.requests.EventHistoryFiltersRequestFactory
import activityhistory.requests.EventHistoryRequestFactory

open class EventHistoryNetwork(
    appNetworkInterface: SessionApi,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    lazyEventHistoryCacheHelper: Lazy<EventHistoryRequestFactory>,
    lazyEventHistoryFiltersCacheHelper: Lazy<EventHistoryFiltersRequestFactory>
): BaseController(appNetworkInterface, requestProcessor, listener), EventHistoryRequestHandler {

    /**
     * Reading the injected Lazy inside another lazy block defers resolving the factory until
     * eventHistoryCache is first read.
     */
    private val eventHistoryCacheHelper = lazy {
        lazyEventHistoryCacheHelper.value
    }

    private val eventHistoryFiltersHelper = lazy {
        lazyEventHistoryFiltersCacheHelper.value
    }

    private val eventHistoryCache: EventHistoryRequestFactory
        get() = eventHistoryCacheHelper.value

    private val eventHistoryFiltersCache: EventHistoryFiltersRequestFactory
        get() = eventHistoryFiltersHelper.value

    override fun canHandle(requestClass: String): Boolean {
        return isEventHistoryRequest(requestClass);
    }

    protected open fun isEventHistoryRequest(requestClass: String?): Boolean {
        // A null class returns false before either factory is resolved, and because ||
        // short-circuits, the filters factory is resolved and asked only when the first factory
        // rejects the class.
        return requestClass != null && (eventHistoryCache.isRequestClass(requestClass) ||
                eventHistoryFiltersCache.isRequestClass(requestClass))
    }
}
