/*
 * Presents an ObtaVia item as a content card that also acts as a device. Its raw alert status is
 * the card model, payload and source of a sump pump DeviceStatus, from which health and
 * unknown-ness follow. It opens no dialog and polls no ids.
 */
package app.water

import androidx.fragment.app.DialogFragment
import app.cache2.BoundedCache
import app.model.ObtaViaItem
import app.ui.card.ContentCardItem
import app.ui.card.PresentableParams

class ObtaViaPresentable(customerId: Int,
                          item: ObtaViaItem,
                          params: PresentableParams)
    : ContentCardItem<ObtaViaItem, BoundedCache<*>>(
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
    override fun getModel() = data.obtaViaAlertStatus
    override fun createPayload() = getModel()
    override fun getPollingIds() = emptySet<Int>()
    override fun createDialog(requestCode: Int, viewMetricLocation: String): DialogFragment? = null
    /**
     * Only raw status 0 counts as unknown; an unmapped value such as 9 maps to
     * DeviceStatus.UNKNOWN yet still returns false here.
     */
    override fun isUnknownStatus() = getModel() == 0
    /**
     * Enum comparison uses declaration order, so health means any status declared at or before
     * SUMP_PUMP_POSSIBLE_ISSUE in DeviceStatus, including entries outside the sump pump group.
     */
    override fun isHealthy() = getStatus() <= DeviceStatus.SUMP_PUMP_POSSIBLE_ISSUE
    /**
     * Raw statuses 0 through 6 map one-to-one to sump pump statuses; anything else falls back to
     * the generic unknown status.
     */
    override fun getStatus() : DeviceStatus {
        return when(getModel()) {
            0 -> DeviceStatus.SUMP_PUMP_UNKNOWN
            1 -> DeviceStatus.SUMP_PUMP_IDLE
            2 -> DeviceStatus.SUMP_PUMP_NORMAL_OPERATION
            3 -> DeviceStatus.SUMP_PUMP_POSSIBLE_ISSUE
            4 -> DeviceStatus.SUMP_PUMP_PUMP_IN_MALFUNCTION
            5 -> DeviceStatus.SUMP_PUMP_PUMP_NOT_RUNNING
            6 -> DeviceStatus.SUMP_PUMP_OFFLINE
            else -> DeviceStatus.UNKNOWN
        }
    }
}
