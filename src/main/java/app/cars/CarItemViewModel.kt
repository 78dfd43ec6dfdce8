/*
 * Shows one CarItem as a card. The title and id come straight from the item, and the icon, text
 * and colour-related values come from a single style looked up by the item's arming-state value.
 * Clickability, click behaviours and editability are passed from PresentableParams to the card
 * base class unchanged.
 */
package app.cars

import androidx.fragment.app.DialogFragment
import app.cache2.BoundedCache
import app.car.AlarmState
import app.ui.card.AbstractCardItem
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem

/**
 * Adapter that bridges a [CarItem] into the generic
 * [app.ui.card.AbstractCardItem] projection.
 */
class CarItemViewModel(
    customerId: Int,
    val item: CarItem,
    private val params: PresentableParams,
) : AbstractCardItem<CarItem, BoundedCache<*>, Int>(
    item,
    params.resources,
    customerId,
    params.isClickable,
    params.onClickBehavior,
    params.onLongClickBehavior,
    params.onDialogFinishedBehavior,
    params.isEditable,
) {

    /**
     * Looked up once, during construction, from the arming-state value. The style-backed
     * properties below are therefore not recomputed on each read, unlike model, which reads the
     * item again every time.
     */
    private val display = IconRegistry.styleFor(model)

    /**
     * This value is also the key for the style lookup above.
     */
    override val model: Int
        get() = item.armingState.getValue()

    override val title: CharSequence
        get() = item.name

    override val icon: Int
        get() = display.icon

    override val priority: Int
        get() = display.iconHd

    override val layoutRes: Int
        get() = display.colorHd

    override val count: Int
        get() = display.color

    override val description: CharSequence
        get() = display.text

    override val accent: Int
        get() = display.colorText

    override val sortOrder: Int
        get() = 1

    val vehicleType: AlarmState
        get() = item.armingState

    override val id: Int
        get() = item.id

    override fun createDialog(requestCode: Int, viewMetricLocation: String?): DialogFragment? = null
}
