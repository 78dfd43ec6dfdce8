/*
 * DSL entry point that configures a new settings builder with the block, then builds.
 */
package app.camera.ble

import android.bluetooth.le.ScanSettings

fun buildScanSettings(block: ScanSettingsBuilder.() -> Unit): ScanSettings {
    return ScanSettingsBuilder().apply(block).build()
}
