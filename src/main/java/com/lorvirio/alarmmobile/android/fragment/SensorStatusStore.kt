/*
 * Declares a holder for a nullable sensor status list response, with availability and setup calls
 * and a nullable list of partition items.
 */
package com.lorvirio.alarmmobile.android.fragment

import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import app.dashboard.items.PartitionItem

interface SensorStatusStore {
    fun isAvailable() : Boolean
    fun init()
    fun setResponse(response: GetSensorStatusItemListResponse?)
    fun getResponse() : GetSensorStatusItemListResponse?
    fun getItems() : List<PartitionItem>?
}
