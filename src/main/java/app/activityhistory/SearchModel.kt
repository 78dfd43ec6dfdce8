/*
 * Search request bundle of category, query text, a timestamp string and two catalog lists; every
 * field has a default, so SearchModel() builds an empty request.
 */
package app.activityhistory

import com.lorvirio.alarmmobile.model.activityhistory.businessobject.ActivityFilterCategoryItem
import com.lorvirio.alarmmobile.model.aisearch.businessobject.ActivitySearchCatalog

data class SearchModel(
    val context: ActivityCategory = ActivityCategory.ACTIVITY,
    val userQuery: String = "",
    val timestampWithOffsets: String = "",
    val catalog: List<ActivitySearchCatalog> = emptyList(),
    val catalogMws: List<ActivityFilterCategoryItem> = emptyList()
)
