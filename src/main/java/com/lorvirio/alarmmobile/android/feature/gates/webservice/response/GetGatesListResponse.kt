/*
 * Holds a list of gates along with a map from gate id to gate, so gates can be looked up by id.
 * The list is filled either directly or by one of three constructors that copy the token status
 * and a gate list out of a dashboard, widget-items or scenes response. Equality and hashing depend
 * only on the gate list, and the response counts as eligible only when it has at least one gate.
 */
package com.lorvirio.alarmmobile.android.feature.gates.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse
import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

import app.gate.GateItem

import eligibility.Eligible

class GetGatesListResponse : BaseMwsResponse, Eligible {

    var gates: List<GateItem> = emptyList()
        set(value) {
            field = value
            rebuildIndex()
        }
    /**
     * If two gates share an id, the later one in the list wins.
     */
    private var gatesById: HashMap<Int, GateItem> = hashMapOf()

    /**
     * Returns null when no gate with that id was indexed.
     */
    fun getGateById(id: Int): GateItem? {
        return gatesById[id]
    }

    constructor()

    private fun rebuildIndex() {
        // Only a non-empty list replaces the map, so assigning an empty list leaves the earlier
        // entries in place.
        if (gates.isNotEmpty()) {
            gatesById = hashMapOf()
            for (item in gates) {
                gatesById[item.id] = item
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as GetGatesListResponse

        // Token status and the id map play no part in equality, which agrees with hashCode.
        if (gates != other.gates) return false

        return true
    }

    override fun isEligible(): Boolean {
        return gates.isNotEmpty()
    }

    override fun hashCode(): Int {
        return gates.hashCode()
    }

    constructor(dashboardResponse: GetDashboardResponse) : this() {
        this.tokenStatus = dashboardResponse.tokenStatus
        // Null gates become an empty list, so gates is never null here.
        gates = dashboardResponse.gates ?: arrayListOf()
        rebuildIndex()
    }

    constructor(widgetItemsResponse: GetWidgetItemsResponse) : this() {
        this.tokenStatus = widgetItemsResponse.tokenStatus
        // The widget response's otherItems are taken as the gate list.
        gates = widgetItemsResponse.otherItems
        rebuildIndex()
    }

    constructor(response: GetScenesItemsResponse) : this() {
        this.tokenStatus = response.tokenStatus
        // The scenes response's automations are taken as the gate list.
        gates = response.automations
        rebuildIndex()
    }
}
