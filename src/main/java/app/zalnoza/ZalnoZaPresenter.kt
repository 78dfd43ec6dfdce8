/*
 * Clip history and gallery queries go from getZalnoZa and getGalleryItems to the delegate,
 * together with this presenter's DeviceFilter. The delegate then calls back into
 * showResultWithState with responses and into showDialogWithCallback with outgoing requests.
 * Responses are sorted by type into the listener's clip or gallery callback. Only the two query
 * request types are passed on to the listener.
 */
package app.zalnoza

import android.os.Bundle
import ambient.base.DelegatingPresenter
import app.core2.AlarmAppContract
import app.doorbell2.DeviceFilter
import zalnoza.GetGalleryItemsRequest
import zalnoza.ZalnoZaHistoryRequest
import app.security.WebRequest
import app.video.presenter.ZalnoZaPresenter as ZalnoZaFilterPresenter
import app.video.presenter.ZalnoZaFilterView
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseGalleryItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetGalleryItemsResponse
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetZalnoZaHistoryResponse
import app.ambient.data2.SessionManager2

/**
 * Sends clip and gallery queries through a ZalnoZaFilterPresenter delegate. Only responses for
 * this presenter's DeviceFilter are passed to the listener.
 */
class ZalnoZaPresenter(
   private val alarmApplication: AlarmAppContract,
   private val clipFilterType: DeviceFilter,
   private val alarmResponseReceivedListener: ZalnoZaListener,
) : DelegatingPresenter<ZalnoZaFilterView>(), ZalnoZaPresenterContract {

   override fun createDelegate(): ZalnoZaFilterView {
      // Passing this makes the delegate deliver its responses and requests back to this presenter.
      return ZalnoZaFilterPresenter(
         alarmApplication,
         SessionManager2(),
         this,
      )
   }

   override fun getZalnoZa(zalnoZaFilter: ZalnoZaFilter, aiSearchQuery: String?) {
      delegate.searchZalnoZa(zalnoZaFilter, clipFilterType, aiSearchQuery)
   }

   override fun getGalleryItems(zalnoZaFilter: ZalnoZaFilter, aiSearchQuery: String?) {
      delegate.filterZalnoZa(zalnoZaFilter, clipFilterType)
   }

   override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
      // A bundle without the key counts as ALL_DEVICES, so only an ALL_DEVICES presenter accepts
      // it. A null bundle gives null, which never matches any filter value, so that response is
      // dropped.
      val responseClipTypeFilterType = extraData?.getInt(
         "alarm_repository_clip_filter_type",
         DeviceFilter.ALL_DEVICES.value,
      )
      if (clipFilterType.value != responseClipTypeFilterType) return

      // Null responses and any other response types are ignored.
      when (response) {
         is GetZalnoZaHistoryResponse -> emitZalnoZa(response)
         is GetGalleryItemsResponse -> emitGalleryItems(response)
      }
   }

   private fun emitZalnoZa(response: GetZalnoZaHistoryResponse) {
      alarmResponseReceivedListener.onZalnoZaLoaded(response.zalnoZaHistoryItems)
   }

   private fun emitGalleryItems(response: GetGalleryItemsResponse) {
      val zalnoZaHistoryItems = response.zalnoZaHistoryItems
      val snapshotItems = response.snapshotItems
      // A new list holds the history items first, followed by the snapshots.
      val galleryClipItems = ArrayList<BaseGalleryItem>().apply {
         addAll(zalnoZaHistoryItems)
         addAll(snapshotItems)
      }
      alarmResponseReceivedListener.onGalleryItemsLoaded(galleryClipItems)
   }

   override fun <T : WebRequest<*>> showDialogWithCallback(request: T?) {
      // Any other request type, or null, is not passed on.
      when (request) {
         is ZalnoZaHistoryRequest,
         is GetGalleryItemsRequest,
         -> alarmResponseReceivedListener.onRequest(request)
      }
   }
}
