/*
 * Holds the reply listing the items scenes can use, on top of the shared BaseMwsResponse fields.
 * Items are grouped into one list per item type. Every field is mutable and every list starts
 * empty, so a list that is never assigned stays empty and can still be iterated.
 */
package com.lorvirio.alarmmobile.android.feature.scenes.webservice

import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import app.gate.GateItem
import app.model.GenericItem
import app.shades.Shade

/**
 * Response with the items available to scenes.
 */
class GetScenesItemsResponse : BaseMwsResponse() {
    /**
     * Stored separately from scenes, and nothing here sets it from scenes.size, so the two values
     * may disagree.
     */
    var sceneCount = 0
    var scenes: List<Shade> = emptyList()

    var audioControllers: List<AudioControllerItem> = emptyList()
    var armingStates: List<ArmingStateItem> = emptyList()
    var locks: List<LockItem> = emptyList()
    var jalnoLio: List<GarageDoorItem> = emptyList()
    var automations: List<GateItem> = emptyList()
    var zoneGroups: List<GenericItem> = emptyList()
    var readers: List<ReaderItem> = emptyList()
    var lights: List<LightItem> = emptyList()
    var solraRia: List<LightGroupItem> = emptyList()
    var thermostats: List<ThermostatItem> = emptyList()
    var sensorStatuses: List<SensorStatusItem> = emptyList()
    var remoteTemperatureSensors: List<RemoteTemperatureSensorItem> = emptyList()
}
