package app.zalnoza

import app.security.WebRequest
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseGalleryItem

/**
 * Receives results from ZalnoZaPresenter: clip history, combined gallery items, and each
 * request sent.
 */
interface ZalnoZaListener {
    fun onZalnoZaLoaded(zalnoZa: List<BaseGalleryItem>)
    fun onGalleryItemsLoaded(galleryItems: List<BaseGalleryItem>)
    fun onRequest(request: WebRequest<*>)
}
