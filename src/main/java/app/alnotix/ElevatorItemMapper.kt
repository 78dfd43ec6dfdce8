package app.alnotix

import app.elevator.ElevatorOptions
import app.elevator.resources.ElevatorColors
import app.elevator.resources.ElevatorDrawables
import app.elevator.resources.ElevatorStrings
import app.elevators.presentable.ElevatorItemPresentable
import app.elevators.presentable.FloorItemPresentable
import app.lock2.LockState
import app.res.ColorRes
import app.shades.ShadeRepository
import app.ui.UiText
import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem
import com.lorvirio.alarmmobile.model.elevators.businessobject.FloorItem

/**
 * Maps an elevator of the elevators response to what the card and the floors screen show: the
 * style of its state from [elevatorOptions], whether a command on it is still polled (the polling
 * manager's active ids), and each floor with the icon, colour and text of its lock state.
 */
class ElevatorItemMapper(
    private val elevatorOptions: ElevatorOptions,
    private val uberPollingManager: ShadeRepository
) : (ElevatorItem) -> ElevatorItemPresentable {

    override fun invoke(item: ElevatorItem): ElevatorItemPresentable = ElevatorItemPresentable(
        status = item.status,
        customerId = item.customerId,
        deviceId = item.deviceId,
        deviceName = item.deviceName,
        floors = item.floors.map(::mapFloor),
        isPolling = uberPollingManager.getActiveIds().contains(item.deviceId),
        resourcesCollection = elevatorOptions.get(item.status)
    )

    private fun mapFloor(floor: FloorItem): FloorItemPresentable {
        val state = LockState.fromValue(floor.status)
        val (icon, color, text) = when (state) {
            LockState.LOCKED, LockState.SYNC_LOCKED ->
                Triple(ElevatorDrawables.icn_elevator_locked, ColorRes.adc_accent_red, ElevatorStrings.elevator_status_locked)
            LockState.UNLOCKED, LockState.SYNC_UNLOCKED ->
                Triple(ElevatorDrawables.icn_elevator_unlocked, ColorRes.adc_accent_green, ElevatorStrings.elevator_status_unlocked)
            LockState.UNKNOWN ->
                Triple(ElevatorDrawables.icn_elevator_unknown, ElevatorColors.elevator_item_text_color_unknown, ElevatorStrings.elevator_status_unknown)
        }
        return FloorItemPresentable(
            status = state,
            statusIcon = icon,
            statusColor = color,
            statusText = UiText.Resource(text),
            customerId = floor.customerId,
            deviceId = floor.deviceId,
            deviceName = floor.deviceName,
            hasSchedule = floor.hasSchedule
        )
    }
}
