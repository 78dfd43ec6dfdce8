/*
 * Presents sensor data as a content card that also acts as a device. The model is the sensor index
 * unless the card is busy, and a DeviceStatus is derived from that model for health and unknown
 * checks. It opens no dialog and polls no ids.
 */
package app.water

import androidx.fragment.app.DialogFragment
import app.cache2.BoundedCache
import app.model.SensorData
import app.ui.card.ContentCardItem
import app.ui.card.PresentableParams

class SensorPresentable(customerId: Int,
                        item: SensorData,
                        params: PresentableParams)
    : ContentCardItem<SensorData, BoundedCache<*>>(
        customerId,
        params.isClickable,
        params.onClickBehavior,
        params.onLongClickBehavior,
        params.onDialogFinishedBehavior,
        item,
        params.resources,
        params.isEditable),
        DevicePresentable {

    fun getItemType() = 1
    override fun getDeviceStatusDescription(): String = getDescription()
    /**
     * Busy overrides the index: a busy sensor always reports model 13, which maps to
     * SENSOR_MALFUNCTION, and so is never treated as unknown.
     */
    override fun getModel() = if (isBusy()) 13 else data.index;
    override fun createPayload() = getModel()
    override fun getPollingIds() = emptySet<Int>()
    override fun createDialog(requestCode: Int, viewMetricLocation: String): DialogFragment? = null
    override fun isUnknownStatus() = getModel() == 0
    /**
     * Relies on DeviceStatus declaration order; statuses declared at or before SENSOR_ACTIVATED
     * count as healthy.
     */
    override fun isHealthy() = getStatus() <= DeviceStatus.SENSOR_ACTIVATED
    /**
     * Index 1 and any value other than 0, 2, 3 or 13 map to the generic UNKNOWN status.
     */
    override fun getStatus() : DeviceStatus {
        return when(getModel()) {
            0 -> DeviceStatus.SENSOR_UNKNOWN
            2 -> DeviceStatus.SENSOR_DRY
            3 -> DeviceStatus.SENSOR_ACTIVATED
            13 -> DeviceStatus.SENSOR_MALFUNCTION
            else -> DeviceStatus.UNKNOWN
        }
    }
}
