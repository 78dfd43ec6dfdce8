/*
 * Holds a scanned device; two results are equal whenever their devices are, no matter when they
 * were scanned.
 */
package ble.pairing

class NamiBleScanResult(
    val device: NamiBleDevice
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamiBleScanResult) return false

        if (device != other.device) return false

        return true
    }

    override fun hashCode(): Int {
        return device.hashCode()
    }

    override fun toString(): String {
        return "NamiBleScanResult(device=$device)"
    }
}
