/*
 * Declares the two ways to request items: by selected filters and clip type, or as a search with
 * an optional AI query.
 */
package app.video.presenter

import app.controller.ViewCallbacks
import app.doorbell2.DeviceFilter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter

interface ZalnoZaFilterView : ViewCallbacks {
    fun filterZalnoZa(selectedFilters: ZalnoZaFilter, clipFilterType: DeviceFilter)

    fun searchZalnoZa(
        selectedFilters: ZalnoZaFilter,
        clipFilterType: DeviceFilter,
        aiSearchQuery: String?
    )
}
