/*
 * A Moshi-serializable system group with PascalCase JSON keys; GroupId, IsCommercial and
 * ParentGroupId fall back to defaults when absent, while GroupDescription and UnitCustomerIds are
 * required.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemGroup(
        @Json(name = "GroupId")
        var groupId: Int = -1,
        @Json(name = "GroupDescription")
        var groupDescription: String,
        @Json(name = "IsCommercial")
        var isCommercial: Boolean = false,
        @Json(name = "UnitCustomerIds")
        var unitCustomerIds: String,
        @Json(name = "ParentGroupId")
        var parentGroupId: String = ""
) {
        companion object {
                /**
                 * A placeholder group with id -1, blank strings and the default empty
                 * parentGroupId.
                 */
                fun getEmptyObject(): SystemGroup {
                        return SystemGroup(-1, "", false, "")
                }
        }
}
