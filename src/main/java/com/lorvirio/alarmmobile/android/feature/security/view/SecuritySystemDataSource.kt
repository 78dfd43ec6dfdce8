/*
 * Feeds a sensor status screen through the SensorStatusStore contract. isAvailable pulls the
 * security and sensor responses from the application and stores them, getResponse and setResponse
 * expose the stored sensor list, and init forgets both lists. getItems ignores the stored security
 * list and rebuilds partition items from the application's current security response on each call.
 */
package com.lorvirio.alarmmobile.android.feature.security.view

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.fragment.SensorStatusStore
import app.core2.AlarmAppContract
import security.display.ArmingStateHelper
import app.dashboard.items.PartitionItem

class SecuritySystemDataSource(private val alarmApplication: AlarmAppContract) : SensorStatusStore {

    var securitySystemList: GetSecuritySystemListResponse? = null
    private var sensorStatusItemList: GetSensorStatusItemListResponse? = null
    override fun getResponse(): GetSensorStatusItemListResponse? = sensorStatusItemList

    override fun setResponse(response: GetSensorStatusItemListResponse?) {
        sensorStatusItemList = response
    }

    /**
     * Calling this stores both responses as a side effect. If either is missing, nothing
     * changes and false is returned. It is true on first load or when either list differs.
     */
    override fun isAvailable(): Boolean {
            // No need to refesh if data can't be queried
            val status = alarmApplication.getResponse(
                GetSecuritySystemListResponse::class.java
            ) ?: return false

            val sensor = alarmApplication.getResponse(
                GetSensorStatusItemListResponse::class.java
            ) ?: return false

            // Compared against the lists stored before this call, so the first call after init
            // with both responses present returns true.
            val anyEquipmentListIsNew =
                securitySystemList == null || sensorStatusItemList == null ||
                        securitySystemList != status || sensorStatusItemList != sensor

            this.securitySystemList = status
            sensorStatusItemList = sensor

            return anyEquipmentListIsNew
        }

    override fun getItems(): MutableList<PartitionItem>? {
            alarmApplication.getResponse(
                GetSecuritySystemListResponse::class.java
            )?.let {
                // Null arming states end getItems with null, the same as a missing response;
                // otherwise ArmingStateHelper maps each arming state to a PartitionItem in a new
                // mutable list.
                val it = it.armingStates ?: return null
                return with(ArmingStateHelper) { it.toPartitionInfos() }.toMutableList()
            }
            return null
        }

    override fun init() {
        securitySystemList = null
        sensorStatusItemList = null
    }
}
