/*
 * Models one light group. Member ids arrive as semicolon-separated strings, which are parsed again
 * on every access. lightState starts at NO_STATE and is later set by
 * GetLightsListResponse.updateGroupStates. The group is also exposed as a MenuItem2 that carries
 * its state as the index, and it sorts by name.
 */
package com.lorvirio.alarmmobile.android.feature.lights.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import lightstate.LightGroupState
import lightstate.LightGroupType
import app.model2.MenuItem2

@JsonClass(
    generateAdapter = true
)
data class LightGroupItem(
    @Json(name = "GroupId") var groupId: Int = 0,
    @Json(name = "GroupName") var groupName: String = "",
    @Json(name = "GroupIds") var rawLightGroupIds: String = "",
    @Json(name = "DeviceIds") var rawLightIds: String = "",
    @Json(name = "GroupType") var rawGroupType: Int = LightGroupType.LOGICAL.value,
    @Json(name = "SupportsAllOnOff") var shouldShowAllOnOff: Boolean = false
) : Comparable<LightGroupItem>, MenuItem2 {
    val groupType: LightGroupType get() = LightGroupType.fromValue(rawGroupType)

    /**
     * Declared outside the constructor, so it takes no part in data-class equals, hashCode or
     * copy.
     */
    var lightState: LightGroupState = LightGroupState.NO_STATE

    override val label: String get() = groupName
    override val itemId: Int get() = groupId
    /**
     * The menu index carries the group's state value, not a position.
     */
    override val index: Int get() = lightState.value

    val groupIds: List<Int>
        get() = if (!rawLightGroupIds.isEmpty()) rawLightGroupIds.split(";").map { it.toInt() } else listOf()

    val lightIds: List<Int>
        get() = if (!rawLightIds.isEmpty()) rawLightIds.split(";").map { it.toInt() } else listOf()

    override fun compareTo(other: LightGroupItem): Int  =
        groupName.compareTo(other.groupName)

    companion object
}
