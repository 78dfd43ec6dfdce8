/*
 * DSL entry point that applies the block to a new builder, then builds.
 */
package app.camera.ble

import android.bluetooth.le.ScanFilter

fun buildScanFilter(block: ScanFilterBuilder.() -> Unit): ScanFilter {
    return ScanFilterBuilder().apply(block).build()
}
