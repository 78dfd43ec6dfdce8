/*
 * Same search fields as SearchModel but with one catalog list and no defaults, so every field must
 * be supplied.
 */
package app.activityhistory

import com.lorvirio.alarmmobile.model.activityhistory.businessobject.ActivityFilterCatalogItem

data class SearchModelV2(
    val context: ActivityCategory,
    val userQuery: String,
    val timestampWithOffsets: String,
    val catalog: List<ActivityFilterCatalogItem>
)
