package app.dashboard.items

import androidx.fragment.app.DialogFragment
import app.cache2.BoundedCache
import app.dataitem.DataItemRow
import app.shades.ShadeRepository
import app.ui.card.PresentableParams
import app.ui.card.ToggleCardItem

/**
 * Toggle card for a gate, as [GarageDoorListItem] is for a garage door: the gate's status picks
 * its style, the repository gives the polled ids and the payload while polled.
 */
open class SensorListItem(
    customerId: Int,
    private val repository: ShadeRepository,
    item: DataItemRow,
    params: PresentableParams
) : ToggleCardItem<DataItemRow, BoundedCache<*>>(
    customerId,
    params.isClickable,
    params.onClickBehavior,
    params.onLongClickBehavior,
    params.onDialogFinishedBehavior,
    item,
    params.resources,
    params.isChecked,
    params.isEditable
) {
    /** The customer that owns the gate. */
    protected val index: Int = customerId

    override fun createPayload(): Int? = repository.getShadeLevel(id, index)

    override fun getPollingIds(): Set<Int> = repository.getActiveIds()

    /** The gate's name. */
    val deviceDescription: String
        get() = title

    /** The gate's status as its list response gave it. */
    fun getGateStatus(): Int = data.item.gateStatus

    /** Whether the gate can be closed remotely (the gate card's and the command buttons' flag). */
    val isArmed: Boolean
        get() = data.item.supportsRemoteClose

    fun isCloseSupported(): Boolean = isArmed

    override fun createDialog(requestCode: Int, viewMetricLocation: String): DialogFragment? = null
}
