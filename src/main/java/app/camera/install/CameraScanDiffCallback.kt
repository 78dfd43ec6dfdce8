/*
 * Guides ListAdapter's diffing. Two results count as the same item when their camera MAC matches,
 * and a changed rssi marks the content as changed, which causes the row to be rebound.
 */
package app.camera.install

import androidx.recyclerview.widget.DiffUtil
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult

class CameraScanDiffCallback : DiffUtil.ItemCallback<CameraScanResult>() {
    override fun areItemsTheSame(
        oldItem: CameraScanResult,
        newItem: CameraScanResult,
    ): Boolean {
        return oldItem.cameraMac == newItem.cameraMac
    }

    override fun areContentsTheSame(
        oldItem: CameraScanResult,
        newItem: CameraScanResult,
    ): Boolean {
        return oldItem.rssi == newItem.rssi && oldItem.cameraMac == newItem.cameraMac
    }
}
