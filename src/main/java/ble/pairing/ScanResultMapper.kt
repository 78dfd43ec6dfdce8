/*
 * Keeps only the device from a platform scan result; signal strength and advertisement data are
 * dropped.
 */
package ble.pairing

import android.bluetooth.le.ScanResult

object ScanResultMapper {

    fun mapToNamiBle(result: ScanResult): NamiBleScanResult {
        val bleDevice = NamiBleDevice(result.device)
        return NamiBleScanResult(bleDevice)
    }
}
