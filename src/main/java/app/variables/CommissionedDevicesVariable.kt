/*
 * Wraps a list of commissioned devices and converts it to a DivKit array variable named
 * commissioned_devices. The array holds one JSON element per device, in list order.
 */
package app.variables

import ai.nami.sdk.common.NamiLog
import com.yandex.div.data.Variable
import org.json.JSONArray

data class CommissionedDevicesVariable(
    val devices: List<CommissionedDevice>,
): Variable2 {
    fun toDivKitVariable(): Variable {
        val devicesJson = JSONArray().also { json ->
            devices.forEach { device ->
                json.put(device.toJson())
            }
        }
        NamiLog.e("CommissionedDevicesVariable toDivKitVariable $devicesJson")
        DeviceCategory.Zones
        return Variable.ArrayVariable("commissioned_devices", devicesJson)
    }
}
