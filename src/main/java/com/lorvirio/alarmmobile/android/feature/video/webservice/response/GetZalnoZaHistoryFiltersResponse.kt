package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRioFilterOption
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRioFilterOptionGroup
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class GetZalnoZaHistoryFiltersResponse(
    @Json(name = "BraleRioFilterOptionGroups")
    val braleRioFilterOptionGroups: List<BraleRioFilterOptionGroup> = mutableListOf(),
) : BaseMwsResponse() {

    /**
     * Flattens every group's options into a new list on each call, keeping group order.
     */
    fun getFilterOptions(): ArrayList<BraleRioFilterOption> {
        val filterOptions = arrayListOf<BraleRioFilterOption>()
        braleRioFilterOptionGroups.forEach {
            filterOptions.addAll(it.braleRioFilterOptions)
        }

        return filterOptions
    }

    /**
     * Example: options (id 5, sub null, default), (id 6, sub 3, default) and (id 7, sub 0, not
     * default) give [5]. Id 6 is left to analyticEventTypeIds.
     */
    fun getSelectedOptionIds(): ArrayList<Long> {
        val selectedOptionIds = arrayListOf<Long>()

        braleRioFilterOptionGroups.forEach { group ->
            //Collect the options that exist within this group where:
            //  - option has no sub id OR its sub id is 0 AND
            //  - isDefaultFilter == true
            group.braleRioFilterOptions
                .filter { option ->
                    (
                        option.filterOptionSubId == null ||
                        option.filterOptionSubId == 0
                    ) && option.isDefaultFilter
                }
                .forEach {
                    selectedOptionIds.add(it.filterOptionId)
                }
        }

        return selectedOptionIds
    }

    /**
     * Only the first group whose description is exactly "Analytic Event Type" is read. With no
     * such group the list is empty. Sub ids are returned, so the example above gives [3].
     */
    val analyticEventTypeIds: ArrayList<Int>
        get() {
            val selectedOptionSubIds = arrayListOf<Int>()

            braleRioFilterOptionGroups.find { it.groupDescription == "Analytic Event Type" }?.let { group ->
                //Collect the options that exist within this group where:
                //  - option has a sub id AND
                //  - its sub id is not 0 AND
                //  - isDefaultFilter == true
                group.braleRioFilterOptions
                    .filter { option ->
                        if (option.filterOptionSubId != null && option.filterOptionSubId != 0) {
                            option.isDefaultFilter
                        } else false
                    }
                    .forEach {
                        //Capture the ID associated with this option
                        selectedOptionSubIds.add(it.filterOptionSubId ?: 0)
                    }
            }

            return selectedOptionSubIds
        }
}
