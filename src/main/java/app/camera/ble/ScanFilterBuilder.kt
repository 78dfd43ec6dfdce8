package app.camera.ble

import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid

/**
 * Android Version: [android.bluetooth.le.ScanFilter.Builder]
 *
 * `ScanFilterBuilder` is a [android.bluetooth.le.ScanFilter] builder.
 */
class ScanFilterBuilder {

    private var deviceName: String? = null
    private var serviceUuid: ParcelUuid? = null

    /**
     * Manufacturer filtering needs both the ID and the data. ScanFilterImpl drops either one when
     * it is set alone.
     */
    private var manufacturerId: Int? = null
    private var manufacturerData: ByteArray? = null
    private var manufacturerDataMask: ByteArray? = null

    /**
     * Set a manufacturer data mask of [length] bytes, each of which must match
     */
    fun setFullMask(length: Int) {
        // Every byte is 0xFF, so all bits must match. For example, length 4 gives FF FF FF FF. The
        // mask is used only if its length equals the data length.
        manufacturerDataMask = ByteArray(length) {
            0xFF.toByte()
        }
    }

    /**
     * Set the ASCII (UTF-8) encoded name that the advertising device must have for scanner
     * filter matching
     */
    fun setDeviceName(name: String?) {
        deviceName = name
    }

    /**
     * Set the manufacturer specific data that the advertising device needs to provide for scanner
     * filter matching
     */
    fun setManufacturerData(data: ByteArray?) {
        manufacturerData = data
    }

    /**
     * Set the manufacturer ID the advertising device provides.
     */
    fun setManufacturerId(manufacturerId: Int?) {
        this.manufacturerId = manufacturerId
    }

    /**
     * Build [android.bluetooth.le.ScanFilter] object
     */
    fun build(): ScanFilter {
        // Each null field leaves that criterion out of the filter.
        return ScanFilterImpl(
            manufacturerId = manufacturerId,
            manufacturerData = manufacturerData,
            manufacturerDataMask = manufacturerDataMask,
            serviceUuid = serviceUuid,
            deviceName = deviceName,
        ).scanFilter
    }
}
