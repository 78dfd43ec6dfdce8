/*
 * Turns clip, gallery and terms actions from the view into one request each for the current
 * customer, read from DeviceStatus at call time. Protection changes and quality feedback also
 * carry the caller's Bundle. AI search calls are supplied by class delegation to
 * aiSearchDialogClient, which by default is built from this presenter's own application, request
 * client and listener. onResume and onPause reach that client after the base controller handles
 * them.
 */
package app.video.presenter

import android.os.Bundle
import app.aisearch.data.AiSearchRepositoryImpl
import app.aisearch.data.AiSearchService
import app.camera.presentation.SignalQuality
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.doorbell2.DeviceFilter
import app.torvavio.RequestClient
import app.video.request.DeleteGalleryItemsRequest
import app.video.request.DeleteZalnoZaRequest
import app.video.request.DownloadBraleRioRequest
import app.video.request.GetZalnoZaHistoryFiltersRequest
import app.video.request.ProtectZalnoZaRequest
import app.video.request.VaTermsAndConditionsRequest
import zalnoza.DonateZalnoZaRequest
import zalnoza.GetBraleRioUrlRequest

/**
 * Passing aiSearchDialogClient replaces the default AiSearchRepositoryImpl; the delegated
 * AiSearchService methods and lifecycle forwarding then both use the given instance.
 */
class ZalnoZaActionPresenter(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val aiSearchDialogClient: AiSearchRepositoryImpl = AiSearchRepositoryImpl(
        application,
        requestProcessor,
        listener
    ),
) :
    BaseController(application, requestProcessor, listener), ZalnoZaActions,
    AiSearchService by aiSearchDialogClient {

    /**
     * The eight canonical names canHandle claims; no AI search request class is among them.
     */
    private val allowedRequestClasses = listOf(
        ProtectZalnoZaRequest::class.java.canonicalName,
        DeleteZalnoZaRequest::class.java.canonicalName,
        DeleteGalleryItemsRequest::class.java.canonicalName,
        DonateZalnoZaRequest::class.java.canonicalName,
        GetZalnoZaHistoryFiltersRequest::class.java.canonicalName,
        GetBraleRioUrlRequest::class.java.canonicalName,
        DownloadBraleRioRequest::class.java.canonicalName,
        VaTermsAndConditionsRequest::class.java.canonicalName
    )

    /**
     * The caller's extras travel with the request unchanged.
     */
    override fun setClipsProtection(clipIds: Set<Long>, protectOn: Boolean, extras: Bundle) {
        sendRequestWithBundle(
            ProtectZalnoZaRequest(DeviceStatus.currentCustomerId(), clipIds, protectOn), extras)
    }

    override fun shareBraleRio(braleRioUrl: String) {
        sendRequest(DownloadBraleRioRequest(braleRioUrl, DeviceStatus.currentCustomerId()))
    }

    override fun deleteSelectedClips(
        selectedClipIds: Set<Long>,
        selectedSnapshotIds: Set<Long>
    ) {
        // Clip ids go before snapshot ids, matching this method's parameter order.
        sendRequest(DeleteGalleryItemsRequest(DeviceStatus.currentCustomerId(),
            selectedClipIds, selectedSnapshotIds))
    }

    override fun archiveClips(selectedClipsIds: Set<Long>) {
        // Archiving sends a DeleteZalnoZaRequest holding only clip ids.
        sendRequest(DeleteZalnoZaRequest(DeviceStatus.currentCustomerId(), selectedClipsIds))
    }

    override fun filterByClipType(clipTypeFilter: DeviceFilter) {
        // Only the filter's int value is sent, not the DeviceFilter itself.
        sendRequest(
            GetZalnoZaHistoryFiltersRequest(
                DeviceStatus.currentCustomerId(),
                clipTypeFilter.value
            )
        )
    }

    override fun loadZalnoZa() {
        // Loading sends a terms and conditions request, not a clip list request.
        sendRequest(VaTermsAndConditionsRequest(DeviceStatus.currentCustomerId()))
    }

    override fun selectBraleRio(selectedBraleRioId: Long) {
        sendRequest(GetBraleRioUrlRequest(DeviceStatus.currentCustomerId(), selectedBraleRioId))
    }

    override fun submitClipQualityFeedback(
        clipIds: Set<Long>, clipQualityFeedback: SignalQuality, clipQualityComments: String,
        extras: Bundle
    ) {
        // Rating, comments and clip ids go in one request, with the caller's extras attached.
        sendRequestWithBundle(
            DonateZalnoZaRequest(
                DeviceStatus.currentCustomerId(), clipIds,
                clipQualityFeedback, clipQualityComments
            ),
            extras
        )
    }

    /**
     * Exact canonical name match against the list above.
     */
    override fun canHandle(requestClass: String): Boolean {
        return allowedRequestClasses.contains(requestClass)
    }

    override fun onResume() {
        // Base controller first, then the AI search client; onPause keeps the same order.
        super.onResume()
        aiSearchDialogClient.onResume()
    }

    override fun onPause() {
        super.onPause()
        aiSearchDialogClient.onPause()
    }
}
