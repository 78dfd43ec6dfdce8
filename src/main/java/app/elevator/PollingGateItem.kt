/*
 * Represents one elevator row on the card: the constructor spreads PresentableParams into
 * ContentCardItem, and ShadeRepository is asked about pending commands. While the item is polling,
 * its model switches to 3523, which ElevatorOptions styles as buzzing.
 */
package app.elevator

import androidx.fragment.app.DialogFragment
import app.cache2.BoundedCache
import app.elevators.presentable.ElevatorItemListItem
import app.shades.ShadeRepository
import app.ui.card.ContentCardItem
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.polling.PollingUtils
import app.alarmview.AlarmView

/**
 * Item for the elevator card
 */
class PollingGateItem(
    customerId: Int,
    item: ElevatorItemListItem,
    params: PresentableParams,
    private val uberPollingManager: ShadeRepository
) : ContentCardItem<ElevatorItemListItem, BoundedCache<*>>(
    customerId,
    params.isClickable,
    params.onClickBehavior,
    params.onLongClickBehavior,
    params.onDialogFinishedBehavior,
    item,
    params.resources,
    params.isChecked
), AlarmView {

    /**
     * No alarm fragment and no dialog are supplied, so tapping this item opens neither.
     */
    override val alarmFragment: AlarmFragment? get() = null

    override fun createDialog(requestCode: Int, viewMetricLocation: String): DialogFragment? = null

    // While a polled command is pending the item shows the buzzing state
    override fun getModel(): Int? = if (PollingUtils.isPollingItem(this, uberPollingManager)) 3523 else super.getModel()

    /**
     * The payload is this item's own polling state, looked up in the repository by id.
     */
    override fun createPayload(): Int? = uberPollingManager.getPollingState(id)

    /**
     * Active polling ids come from the whole repository, not just from this item.
     */
    override fun getPollingIds(): Set<Int> = PollingUtils.getActivePollingIds(uberPollingManager)

    /**
     * The fixed value 0 gives every elevator item the same sort key.
     */
    override val sortOrder: Int get() = 0
}
