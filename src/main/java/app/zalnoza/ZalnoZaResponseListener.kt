package app.zalnoza

import app.security.WebRequest
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseGalleryItem

/**
 * Passed to ZalnoZaManager.setResponseListener to receive clips and outgoing requests.
 */
interface ZalnoZaResponseListener {
    fun onZalnoZaReceived(zalnoZa: List<BaseGalleryItem>)
    fun onRequest(request: WebRequest<*>)
}
