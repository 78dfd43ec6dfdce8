package app.zalnoza

import ambient.base.LifecycleDelegate
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter

/**
 * Contract for presenters that load saved clips and gallery items.
 */
interface ZalnoZaPresenterContract : LifecycleDelegate {
    /**
     * Results arrive later through the implementation's listener, not as return values.
     */
    fun getZalnoZa(zalnoZaFilter: ZalnoZaFilter, aiSearchQuery: String? = null)
    fun getGalleryItems(zalnoZaFilter: ZalnoZaFilter, aiSearchQuery: String? = null)
}
