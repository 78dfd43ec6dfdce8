/*
 * Per-floor display values: lock status with its icon, color and text, device identity and a
 * schedule flag.
 */
package app.elevators.presentable

import app.lock2.LockState
import app.ui.UiText

data class FloorItemPresentable(
    val status: LockState,
    val statusIcon: Int,
    val statusColor: Int,
    val statusText: UiText,
    val customerId: Int,
    val deviceId: Int,
    val deviceName: String,
    val hasSchedule: Boolean
)
