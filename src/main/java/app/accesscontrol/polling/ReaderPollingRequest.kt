/*
 * Builds a toggleable reader card from a ReaderItem that may be null, and forwards every
 * PresentableParams flag to ToggleCardItem. Its polling ids come straight from the
 * ShadeRepository's moving ids, and it supplies no dialog.
 */
package app.accesscontrol.polling

import androidx.fragment.app.DialogFragment
import app.cache2.BoundedCache
import app.shades.ShadeRepository
import app.ui.card.PresentableParams
import app.ui.card.ToggleCardItem
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem

class ReaderPollingRequest(
    customerId: Int,
    private val uberPollingManager: ShadeRepository,
    item: ReaderItem?,
    presentableParams: PresentableParams,
) :
    ToggleCardItem<ReaderItem?, BoundedCache<*>?>(
        customerId,
        presentableParams.isClickable,
        presentableParams.onClickBehavior,
        presentableParams.onLongClickBehavior,
        presentableParams.onDialogFinishedBehavior,
        item,
        presentableParams.resources,
        presentableParams.isChecked,
        presentableParams.isEditable
    ) {
    /**
     * Polling type 0 and payload 123 are constants, the same for every instance.
     */
    fun getPollingType(): Int { return 0 }

    override fun createPayload(): Int? { return 123 }

    /**
     * No copy is made here, unlike the selected-ids card. The caller gets whatever set the
     * repository returns.
     */
    override fun getPollingIds(): Set<Int> { return uberPollingManager.getMovingIds() }

    /**
     * The result is null for every request code and metric location.
     */
    override fun createDialog(requestCode: Int, viewMetricLocation: String): DialogFragment? {
        return null
    }
}
