package com.lorvirio.alarmmobile.android.feature.security.view

import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.fragment.SensorStatusStore
import app.core2.AlarmAppContract
import app.dashboard.items.PartitionItem

class SensorStatusDataSource(private val alarmApplication: AlarmAppContract) : SensorStatusStore {

    private var response: GetSensorStatusItemListResponse? = null

    override fun getResponse(): GetSensorStatusItemListResponse? = response

    override fun setResponse(response: GetSensorStatusItemListResponse?) {
        this.response = response
    }

    /**
     * Calling this stores the application's latest response as a side effect. It is true
     * on the first read or after a change. A repeat read with no new data returns false.
     */
    override fun isAvailable(): Boolean {
            // No need to refesh if data can't be queried
            val list = alarmApplication.getResponse(
                GetSensorStatusItemListResponse::class.java
            ) ?: return false

            val anyEquipmentListIsNew = response == null || response != list

            response = list

            return anyEquipmentListIsNew
        }

    override fun init() {
        response = null
    }

    override fun getItems(): MutableList<PartitionItem>? = response?.associatedPartitionItems?.toMutableList()
}
