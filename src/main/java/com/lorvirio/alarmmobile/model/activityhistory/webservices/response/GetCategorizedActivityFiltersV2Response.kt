/*
 * Holds a second form of the categorized filters reply, with the same two values read from
 * capitalised JSON keys and a list of a different item type.
 */
package com.lorvirio.alarmmobile.model.activityhistory.webservices.response

import com.lorvirio.alarmmobile.model.activityhistory.businessobject.ActivityFilterCatalogItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetCategorizedActivityFiltersV2Response : BaseMwsResponse() {
    /**
     * The key begins with a capital letter, unlike the first response class, so a lowercase key
     * here would not match and the flag would stay false.
     */
    @Json(name = "CanViewOnlyShowOpenEyeEvents")
    var canViewOnlyShowOpenEyeEvents: Boolean = false

    /**
     * The property name is plural and the JSON key singular, so renaming one must leave the other
     * alone.
     */
    @Json(name = "Catalog")
    var catalogs: List<ActivityFilterCatalogItem> = emptyList()
}
