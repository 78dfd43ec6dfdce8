/*
 * Declares the lookups that turn numeric device types and their items into status models: a
 * summary for a type's item list, armed partition items, a name string, a status for ids still
 * being polled, and a light-only summary.
 */
package app.video.clips

import app.device.ItemButtonImageAndStatusModel
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import app.model2.MenuItem2 as MultiStateItem

interface DeviceStatusProvider {

    fun resolveStatus(
        deviceType: Int,
        items: List<MultiStateItem>
    ): ItemButtonImageAndStatusModel?


    fun getArmingStateItems(devices: Map<Int, List<MultiStateItem>>): ArrayList<ArmingStateItem>

    fun getDeviceTypeName(deviceType: Int): String
    fun getPollingStatus(deviceType: Int): ItemButtonImageAndStatusModel?

    fun resolveLightStatus(items: List<LightItem>): ItemButtonImageAndStatusModel
}
