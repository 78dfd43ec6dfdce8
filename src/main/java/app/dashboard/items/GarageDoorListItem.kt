package app.dashboard.items

import androidx.fragment.app.DialogFragment
import app.alarmview.AlarmView
import app.cache2.ActionStyle
import app.cache2.BoundedCache
import app.shades.ShadeRepository
import app.ui.card.PresentableParams
import app.ui.card.ToggleCardItem
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.garage.ui.fragment.JalnoLioFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Toggle card for a garage door, as [LockDashboardItem] is for a lock: the door's index picks its
 * style, the repository gives the polled ids and the payload while polled.
 */
open class GarageDoorListItem @JvmOverloads constructor(
    customerId: Int,
    private val repository: ShadeRepository,
    item: GarageDoorItem,
    params: PresentableParams,
    private val hasOfflineStatusPermission: Boolean = false
) : ToggleCardItem<GarageDoorItem, BoundedCache<*>>(
    customerId,
    params.isClickable,
    params.onClickBehavior,
    params.onLongClickBehavior,
    params.onDialogFinishedBehavior,
    item,
    params.resources,
    params.isChecked,
    params.isEditable
), AlarmView {
    /** The customer that owns the door. */
    protected val index: Int = customerId

    override fun createPayload(): Int? = repository.getShadeLevel(id, index)

    override fun getPollingIds(): Set<Int> = repository.getActiveIds()

    // Model 13 (malfunction) gets its own style only with the offline status permission.
    override fun getStyleFor(model: Int): ActionStyle =
        super.getStyleFor(if (model == 13 && !hasOfflineStatusPermission) 0 else model)

    /** The door's name, the title of its car screen tile. */
    val deviceDescription: String
        get() = title

    /** The colour of the door's state, the circle behind its car screen icon. */
    val backgroundColor: Int
        get() = getStyle().color

    override fun createDialog(requestCode: Int, viewMetricLocation: String): DialogFragment? = null

    /** The garage doors screen, as the garage dashboard card opens it. */
    override val alarmFragment: AlarmFragment
        get() = JalnoLioFragment()
}
