package app.camera.wifi

import android.bluetooth.le.ScanFilter
import app.camera.ble.CameraScanner
import app.camera.ble.ScanOutcome
import app.camera.ble.buildScanFilter

/**
 * CameraModelScanFilter implements filtering for camera devices.
 * 
 * This class configures Bluetooth LE scanning to identify camera devices
 * based on naming patterns and manufacturer identifiers.
 */
class CameraModelScanFilter(
    /** The model name to filter, or null to use default filter pattern */
    private val modelName: String?
) : CameraScanner() {

    companion object {}
    
    /** List of configured scan filters */
    override val scanFilters: List<ScanFilter> = listOf(
        buildScanFilter {
            setManufacturerId(1729)
            setManufacturerData(getManufacturerMask())
            setFullMask(2)
            setDeviceName(getNamePrefixFilter())
        }
    )

    /**
     * Creates a device name prefix filter based on provided model name.
     * 
     * @return A filtered name prefix string or null if [modelName] is null
     */
    private fun getNamePrefixFilter(): String? {
        // A null modelName gives a null prefix instead of a default pattern.
        return modelName?.let { it.removePrefix("ADC-") }
    }

    /**
     * Returns a mask that matches camera device manufacturer data.
     * 
     * @return A ByteArray with the appropriate mask bytes
     */
    private fun getManufacturerMask(): ByteArray {
        // A new array is returned on every call, so changing one result cannot alter later
        // matches.
        return byteArrayOf(0, 0)
    }

    /**
     * Checks if the provided manufacturer data matches the camera signature.
     * 
     * @param manufacturerData The manufacturer data from a scan result
     * @return True if the data matches, false otherwise
     */
    override fun matchesManufacturerData(manufacturerData: ByteArray?): Boolean {
        val mask = getManufacturerMask()
        // Shorter data gives fewer bytes than the mask and fails the match: 1 byte never equals
        // the 2-byte mask. Null data stays null and also fails.
        val maskedData = manufacturerData?.take(mask.size)?.toByteArray()
        return maskedData.contentEquals(mask)
    }

    /**
     * Specifies that the scanner should ignore matching devices.
     * 
     * @return [ScanOutcome.Ignored] to indicate devices should be ignored
     */
    override val matchOutcome: ScanOutcome.Ignored
        get() {
        // Every device that passes these filters is reported as Ignored.
        return ScanOutcome.Ignored
    }
}
