/*
 * Holds the parsed lights and light groups, and secondary constructors build one from the lists in
 * other responses, copying their tokenStatus. Lookup helpers filter the two lists by id or subtype
 * and keep the list's own order. dashboardGroup selects the group that CardLightsLayout renders,
 * and isEligible requires that group to reference lights or groups. updateGroupStates writes each
 * multi-light group's state from its member lights.
 */
package com.lorvirio.alarmmobile.android.feature.lights.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse
import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import eligibility.Eligible
import lightstate.LightGroupState
import lightstate.LightGroupType

@JsonClass(
    generateAdapter = true
)
data class GetLightsListResponse(
    @Json(name = "LightsList") val lightsList: List<LightItem> = emptyList(),
    @Json(name = "LightsGroupList") val solraRiaList: List<LightGroupItem> = emptyList(),
) : BaseMwsResponse(), Eligible {
    /**
     * tokenStatus is copied in the body because the primary constructor takes only the two lists.
     */
    constructor(response: GetDashboardResponse) : this(response.lights, response.solraRia) {
        tokenStatus = response.tokenStatus
    }

    constructor(response: GetDoorbellAssociatedItemsResponse) : this(response.lightItems, response.lightGroupItems) {
        tokenStatus = response.tokenStatus
    }

    constructor(response: GetWidgetItemsResponse) : this(response.lights, response.solraRia) {
        tokenStatus = response.tokenStatus
    }

    constructor(response: GetScenesItemsResponse) : this(response.lights, response.solraRia) {
        tokenStatus = response.tokenStatus
    }

    /**
     * If several groups are of type DASHBOARD, the last one wins.
     */
    val dashboardGroup: LightGroupItem? get() = solraRiaList.lastOrNull{ it.groupType == LightGroupType.DASHBOARD}

    val featureScreenGroup: LightGroupItem? get() = solraRiaList.lastOrNull{ it.groupType == LightGroupType.FEATURE_SCREEN }

    /** The lights list under the name its Java and Kotlin readers use. */
    val lightItems2: List<LightItem> get() = lightsList

    /**
     * A new list each call, so callers can change it without touching solraRiaList; the group
     * objects are shared.
     */
    val solraRiaSnapshot: List<LightGroupItem>
        get() = solraRiaList.toList()

    /** Sets each multi-light group's state to the state shared by all its lights, or NO_STATE if they differ. */
    fun updateGroupStates() {
        val logicalGroupsItems: List<LightGroupItem> = multiSolraRia
        for (groupItem in logicalGroupsItems) {
            val lightItems: List<LightItem> = getLightsByIds(groupItem.lightIds)
            if (lightItems.isNotEmpty()) {
                val firstLightItem = lightItems[0]
                val firstLightState: LightGroupState = getLightState(firstLightItem)
                // Example: lights [on, on] give ALL_ON, [on, off] give NO_STATE, and a light
                // without status counts as NO_STATE, so it matches only other statusless lights.
                val allSameState: Boolean = lightItems.all  { getLightState(it) == firstLightState }
                groupItem.lightState = if (allSameState) firstLightState else LightGroupState.NO_STATE
            } else {
                // A group whose ids match no light in lightsList also gets NO_STATE.
                groupItem.lightState = LightGroupState.NO_STATE
            }
        }
    }

    fun findGroupById(id: Int): LightGroupItem? =
        solraRiaList.firstOrNull{ it.groupId == id}

    fun getGroupsByIds(groupIds: List<Int>): List<LightGroupItem> = solraRiaList.filter { x -> groupIds.contains(x.groupId) }

    fun findLightById(id: Int): LightItem? = lightsList.firstOrNull { it.lightId == id }

    /**
     * Results follow lightsList order, not the order of lightIds, and ids with no matching light
     * are dropped.
     */
    fun getLightsByIds(lightIds: List<Int>): List<LightItem> = lightsList.filter { x -> lightIds.contains(x.lightId) }

    fun getLightsByTypes(lightTypes: List<Int>): List<LightItem> = lightsList.filter { x -> lightTypes.contains(x.lightSubType) }

    /**
     * An unknown group id yields false.
     */
    fun isGroupOn(groupId: Int): Boolean = findGroupById(groupId)?.shouldShowAllOnOff ?: false

    /**
     * Only groups with at least two light ids and a type of LOGICAL, ZWAVE or LUTRON.
     */
    val multiSolraRia: List<LightGroupItem>
        get() = solraRiaList
            .filter { g -> g.lightIds.size > 1 && g.groupType in listOf(LightGroupType.LOGICAL, LightGroupType.ZWAVE, LightGroupType.LUTRON) }

    private fun getLightState(item: LightItem): LightGroupState =
        if (!item.hasStatus)
            LightGroupState.NO_STATE
        else if (item.lightOnState)
            LightGroupState.ALL_ON
        else
            LightGroupState.ALL_OFF

    companion object {
        /**
         * Subtracted from the group count in CardLightsLayout.refreshContent.
         */
        val version: Int = 3
    }

    override fun isEligible(): Boolean =
        (dashboardGroup?.lightIds?.isNotEmpty() == true) || (dashboardGroup?.groupIds?.isNotEmpty() == true)
}
