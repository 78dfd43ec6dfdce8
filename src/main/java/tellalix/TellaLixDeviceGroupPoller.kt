/*
 * Content card item for a TellaLix device group. The constructor unpacks PresentableParams into
 * the ContentCardItem base and converts the model with toItem(), while a ShadeRepository supplies
 * the payload and polling ids.
 */
package tellalix

import androidx.fragment.app.DialogFragment
import app.tellalix.TellaLixStatusItem as TellaLixDeviceGroupResourcesCollection
import app.tellalix.ui.TellaLixDeviceGroupItem
import app.tellalix.ui.toItem
import app.shades.ShadeRepository
import app.ui.card.ContentCardItem
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceGroup

class TellaLixDeviceGroupPoller(
    customerId: Int,
    uberPollingManager: ShadeRepository,
    item: TellaLixDeviceGroup,
    params: PresentableParams,
) : ContentCardItem<TellaLixDeviceGroupItem, TellaLixDeviceGroupResourcesCollection>(
    customerId,
    params.isClickable,
    params.onClickBehavior,
    params.onLongClickBehavior,
    params.onDialogFinishedBehavior,
    item.toItem(),
    params.resources as TellaLixDeviceGroupResourcesCollection,
    params.isEditable,
) {

    private val pollingManager: ShadeRepository

    init {
        pollingManager = uberPollingManager
    }

    /**
     * Every instance reports the same fixed sort order of 1.
     */
    override val sortOrder: Int get() = 1

    /**
     * Payload is the repository's getShadeTemperature for the base item's id, null when that
     * returns null.
     */
    override fun createPayload(): Int? = pollingManager.getShadeTemperature(id)

    /**
     * Polling ids come from getHiddenIds without using this item's id.
     */
    override fun getPollingIds(): Set<Int> = pollingManager.getHiddenIds()

    /**
     * Null means no dialog is offered for any request code.
     */
    override fun createDialog(requestCode: Int, viewMetricLocation: String?): DialogFragment? = null
}
