/*
 * Sends event and gallery item requests built from the given customer and ids, one request per
 * call, and claims only those three request classes through canHandle. Deleting events sends a
 * SnapshotsByOvReadyEventsRequest.
 */
package app.video.presenter

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.video.request.DeleteGalleryItemsRequest
import app.video.request.SnapshotsByOvReadyEventsRequest
import app.webservice.request.NameGalleryItemsRequest

/**
 * An Event Request Processor that performs additional actions on events and gallery items.
 */
class EventHistoryActionPresenter(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
) :
    BaseController(application, requestProcessor, listener), EventHistoryActions {

    /**
     * Canonical names matched by canHandle; any new request type sent here must be added too.
     */
    private val allowedRequestClasses = listOf(
        SnapshotsByOvReadyEventsRequest::class.java.canonicalName,
        DeleteGalleryItemsRequest::class.java.canonicalName,
        NameGalleryItemsRequest::class.java.canonicalName
    )

    override fun deleteEvents(eventIds: List<Long>, customerId: Int) {
        sendRequest(SnapshotsByOvReadyEventsRequest(customerId, eventIds))
    }

    override fun updateEventDescriptions(
        snapshotEventIds: List<Long>,
        clipEventIds: List<Long>,
        desiredDescription: String,
        customerId: Int
    ) {
        // NameGalleryItemsRequest takes clip ids before snapshot ids, the reverse of this method's
        // parameters, so keep the swap when editing.
        sendRequest(
            NameGalleryItemsRequest(
                customerId,
                clipEventIds, snapshotEventIds, desiredDescription))
    }

    override fun deleteGalleryItems(snapshotEventIds: List<Long>, clipEventIds: List<Long>, customerId: Int) {
        // Same clip-then-snapshot order as the naming request, opposite to the parameter order.
        sendRequest(DeleteGalleryItemsRequest(customerId,
            clipEventIds, snapshotEventIds))
    }

    /**
     * Matches by exact canonical name, so a subclass with its own name is not handled.
     */
    override fun canHandle(requestClass: String): Boolean {
        return allowedRequestClasses.contains(requestClass)
    }
}
