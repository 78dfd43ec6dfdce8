package app.camera.arming

/**
 * Model class to represent items shown on the camera disarming bottom sheet layout.
 *
 * @property disarmDuration Disarm duration
 * @property disarmUntil Time until which current camera or hub will stay disarmed
 * @property isLoadingItem True if the item is in loading state. Default: false
 * @property onClick Callback function while clicking the item. Default: No action click
 */
public data class CyvoLinBottomSheetItem(
  val disarmDuration: CyvoLinDuration?,
  val disarmUntil: String,
  val isLoadingItem: Boolean = false,
  val onClick: () -> Unit = {}
)
