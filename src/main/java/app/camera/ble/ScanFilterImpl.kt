/*
 * Turns optional filter fields into a platform ScanFilter. The filter is built once, at
 * construction, by applying manufacturer data, then the service UUID, then the device name to one
 * builder. Each step adds nothing when its field is null.
 */
package app.camera.ble

import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid

class ScanFilterImpl(
    private val manufacturerId: Int?,
    private val manufacturerData: ByteArray?,
    private val manufacturerDataMask: ByteArray?,
    private val serviceUuid: ParcelUuid?,
    private val deviceName: String?,
) {
    val scanFilter: ScanFilter = ScanFilter.Builder().also {
        applyManufacturerData(it)
        applyServiceUuid(it)
        applyDeviceName(it)
    }.build()

    private fun applyDeviceName(builder: ScanFilter.Builder): ScanFilter.Builder {
        return builder.apply {
            // An empty name is treated like null, so no name constraint is set.
            deviceName?.takeIf { it.isNotEmpty() }?.let { setDeviceName(it) }
        }
    }

    private fun applyManufacturerData(builder: ScanFilter.Builder): ScanFilter.Builder {
        return builder.apply {
            // Both the ID and the data are needed; if either is missing, no manufacturer
            // constraint is added at all.
            val id = manufacturerId ?: return@apply
            val data = manufacturerData ?: return@apply
            val mask = manufacturerDataMask
            // The mask is used only when its length equals the data's; for example, 4 data bytes
            // with a 3-byte mask fall back to unmasked matching.
            if (mask != null && mask.size == data.size) {
                setManufacturerData(id, data, mask)
            } else {
                setManufacturerData(id, data)
            }
        }
    }

    private fun applyServiceUuid(builder: ScanFilter.Builder): ScanFilter.Builder {
        return builder.apply {
            val uuid = serviceUuid ?: return@apply
            setServiceUuid(uuid)
        }
    }
}
