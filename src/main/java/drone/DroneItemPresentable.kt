/*
 * Shows one DroneUiModel as a card item. The title comes from the drone's name, the id from its
 * deviceId and the subtitle from its image URL. The status text and colour values come from an
 * ActionStyle looked up once, at construction, in the resources cache by the status ordinal. No
 * dialog is offered, and every drone card reports the same sort order of 1.
 */
package drone

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import app.cache2.ActionStyle
import app.cache2.BoundedCache
import app.drone.status.DroneUiModel
import app.resources2.DrawableResources
import app.ui.card.AbstractCardItem
import app.ui.card.PresentableParams

@StabilityInferred(parameters = 0)
class DroneItemPresentable(
    customerId: Int,
    presentableParams: PresentableParams,
    private val droneItem: DroneUiModel,
) : AbstractCardItem<DroneUiModel, BoundedCache<*>, String>(
    droneItem,
    presentableParams.resources,
    customerId,
    presentableParams.isClickable,
    presentableParams.onClickBehavior,
    presentableParams.onLongClickBehavior,
    presentableParams.onDialogFinishedBehavior,
    presentableParams.isEditable,
) {

    /**
     * Requires presentableParams.resources to be non-null and to hold an entry for this status
     * ordinal, otherwise construction throws a NullPointerException; a cache filled like
     * DroneOptionsList has an entry for every DroneStatus ordinal.
     */
    private val statusPresentation: ActionStyle = presentableParams.resources!!.get(droneItem.status.ordinal)!!

    override val sortOrder: Int
        get() = 1

    override fun getTitle(): CharSequence {
        return droneItem.name
    }

    /**
     * The model value and the description are both the status string, so cards with equal status
     * report equal models.
     */
    override fun getModel(): String =
        statusPresentation.str

    /**
     * Returns the style's color field rather than a count of items.
     */
    override fun getCount(): Int =
        statusPresentation.color

    override fun getDescription(): CharSequence {
        return statusPresentation.str
    }

    override fun getIcon(): Int {
        return DrawableResources.icn_drone_image_placeholder
    }

    override fun getId(): Int {
        return droneItem.deviceId
    }

    /**
     * Always null, so no dialog is created for this card whatever the request code.
     */
    override fun createDialog(requestCode: Int, viewMetricLocation: String?): DialogFragment? {
        return null
    }

    /**
     * Returns the same placeholder drawable as getIcon.
     */
    override fun getPriority2(): Int {
        return DrawableResources.icn_drone_image_placeholder
    }

    /**
     * Returns the style's colorHd value from the status lookup, not a layout chosen per card.
     */
    override fun getLayoutRes(): Int {
        return statusPresentation.colorHd
    }

    override fun getSubtitle(): String {
        return droneItem.imageUrl
    }

    override fun getAccent(): Int =
        statusPresentation.colorText
}
