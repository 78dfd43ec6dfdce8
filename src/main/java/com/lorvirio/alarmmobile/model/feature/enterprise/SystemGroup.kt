/*
 * Mutable Moshi model of one system group: id, description, commercial flag, customer id string
 * and parent id. Create() builds an instance with empty strings and a group id of -1.
 */
package com.lorvirio.alarmmobile.model.feature.enterprise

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

    companion object DefaultFactory {
        fun create() = SystemGroup(
            groupId = -1,
            groupDescription = "",
            isCommercial = false,
            unitCustomerIds = "",
            parentGroupId = ""
    )
}

}
