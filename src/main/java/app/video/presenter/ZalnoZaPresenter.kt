/*
 * Loads clip lists for the current customer in two ways. filterZalnoZa sends a
 * GetGalleryItemsRequest and searchZalnoZa sends a ZalnoZaHistoryRequest carrying an optional AI
 * query. Both attach a bundle with the clip filter type's int value under
 * alarm_repository_clip_filter_type, and canHandle claims exactly those two request classes.
 */
package app.video.presenter

import android.os.Bundle
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.doorbell2.DeviceFilter
import app.torvavio.RequestClient
import zalnoza.GetGalleryItemsRequest
import zalnoza.ZalnoZaHistoryRequest
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter

class ZalnoZaPresenter(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,

) :
    BaseController(application, requestProcessor, listener),
    ZalnoZaFilterView {
    /**
     * Search goes through ZalnoZaHistoryRequest; a null aiSearchQuery is passed on unchanged.
     */
    override fun searchZalnoZa(
        selectedFilters: ZalnoZaFilter,
        clipFilterType: DeviceFilter,
        aiSearchQuery: String?
    ) {
        // The query is passed as a named argument.
        val request = ZalnoZaHistoryRequest(
            DeviceStatus.currentCustomerId(), selectedFilters,
            aiSearchQuery = aiSearchQuery
        )
        // The bundle holds only the filter's int value under the same key filterZalnoZa uses.
        val bundle = Bundle().apply {
            putInt("alarm_repository_clip_filter_type", clipFilterType.value)
        }
        sendRequestWithBundle(request, bundle)
    }

    /**
     * Exact canonical name match; any other class returns false.
     */
    override fun canHandle(requestClass: String): Boolean {
        return (ZalnoZaHistoryRequest::class.java.canonicalName == requestClass ||
                GetGalleryItemsRequest::class.java.canonicalName == requestClass)
    }

    override fun filterZalnoZa(selectedFilters: ZalnoZaFilter, clipFilterType: DeviceFilter) {
        // Unlike search, this request carries no AI query.
        val request = GetGalleryItemsRequest(DeviceStatus.currentCustomerId(), selectedFilters)
        val bundle = Bundle().apply {
            putInt("alarm_repository_clip_filter_type", clipFilterType.value)
        }
        sendRequestWithBundle(request, bundle)
    }

    companion object
}
