/*
 * Holds the result of a widget items request as one list per device kind: arming states, locks,
 * garage door items, gates, action sets, readers, lights, light groups and thermostats, plus a
 * status code. Every list starts empty, so a consumer can iterate without null checks even when a
 * kind is missing. The two overrides of the base response report that this is not a data response
 * and that completeness depends only on the flag passed at construction.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import app.gate.GateItem

@StabilityInferred(parameters = 0)
class GetWidgetItemsResponse(private val shouldProcessResponse: Boolean) : BaseMwsResponse() {

    /**
     * Defaults to 0 until the response is filled in.
     */
    var statusCode: Int = 0

    var armingStates: ArrayList<ArmingStateItem> = ArrayList()

    var locks: ArrayList<LockItem> = ArrayList()

    /**
     * Typed as a list of garage door items.
     */
    var jalnoLio: ArrayList<GarageDoorItem> = ArrayList()

    var otherItems: ArrayList<GateItem> = ArrayList()

    var actionSets: ArrayList<ActionSet> = ArrayList()

    var readers: ArrayList<ReaderItem> = ArrayList()

    var lights: ArrayList<LightItem> = ArrayList()

    /**
     * Typed as a list of light groups.
     */
    var solraRia: ArrayList<LightGroupItem> = ArrayList()

    var thermostats: ArrayList<ThermostatItem> = ArrayList()

    override fun isDataResponse(): Boolean {
        return false
    }

    /**
     * The constructor flag is returned directly, so a response built with false never reports
     * itself complete, whatever its lists hold.
     */
    override fun isComplete(): Boolean {
        return shouldProcessResponse
    }
}
