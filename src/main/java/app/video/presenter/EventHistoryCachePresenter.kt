/*
 * Exposes EventHistoryNetwork as an EventHistoryRequestHandler. All request building and response
 * work stays in the parent, including the two lazily supplied request factories, and canHandle
 * simply defers to it.
 */
package app.video.presenter

import activityhistory.requests.EventHistoryFiltersRequestFactory
import activityhistory.requests.EventHistoryRequestFactory
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import eventhistory2.EventHistoryNetwork
import eventhistory2.EventHistoryRequestHandler

/**
 * The factories arrive as Kotlin Lazy values and are passed on unforced, so each is built only
 * when the parent first reads it.
 */
class EventHistoryCachePresenter(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    requestListener: ViewCallbacks.ViewDispatcher,
    lazyEventHistoryCacheHelper: Lazy<EventHistoryRequestFactory>,
    lazyEventHistoryFiltersCacheHelper: Lazy<EventHistoryFiltersRequestFactory>
) :
    EventHistoryNetwork(
        application, requestProcessor, requestListener, lazyEventHistoryCacheHelper,
        lazyEventHistoryFiltersCacheHelper), EventHistoryRequestHandler{
    /**
     * Delegates unchanged, so this class accepts exactly what EventHistoryNetwork accepts.
     */
    override fun canHandle(requestClass: String): Boolean {
        return super.canHandle(requestClass)
    }
}
