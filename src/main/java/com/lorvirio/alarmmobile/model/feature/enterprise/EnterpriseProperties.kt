/*
 * Mutable Moshi model of the enterprise settings: system groups, their menu items and toggles, and
 * the selected group id. EnterprisePropertiesJsonAdapter reads and writes it under the PascalCase
 * keys named here. Create() gives an empty instance.
 */
package com.lorvirio.alarmmobile.model.feature.enterprise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnterpriseProperties(

    @Json(name = "SupportsEnterpriseGroups")
    var supportsEnterpriseGroups: Boolean = false,

    @Json(name = "SupportsMLEG")
    var supportsMLEG: Boolean = false,

    @Json(name = "SystemGroups")
    var systemGroups: List<SystemGroup>,

    @Json(name = "StandaloneUnitCustomerIds")
    var standaloneUnitCustomerIds: String,

    @Json(name = "SelectedSystemGroupId")
    var selectedSystemGroupId: Int = -1,

    @Json(name = "SelectedSystemGroupMenuItems")
    var systemGroupMenuItems: List<SystemGroupMenuItem>,

    @Json(name = "SystemGroupBooleanToggles")
    var systemGroupToggles: SystemGroupBooleanToggles
) {

    /**
     * Because the companion is named, callers can write EnterpriseProperties.create() or
     * EnterpriseProperties.DefaultFactory.create().
     */
    companion object DefaultFactory {
        fun create() = EnterpriseProperties(
            supportsEnterpriseGroups = false,
            supportsMLEG = false,
            systemGroups = listOf(),
            standaloneUnitCustomerIds = "",
            selectedSystemGroupId = -1,
            systemGroupMenuItems = listOf(),
            systemGroupToggles = SystemGroupBooleanToggles(false, false)
        )
    }
}
