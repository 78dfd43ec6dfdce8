/*
 * Models a reader as a toggleable card item. Every display and behaviour flag is unpacked from the
 * PresentableParams into the ToggleCardItem constructor. The polling ids come from the shared
 * ShadeRepository's selected ids, and a request for a dialog yields a ReaderDialogFragment for
 * this item.
 */
package app.accesscontrol.polling

import androidx.fragment.app.DialogFragment
import app.cache2.BoundedCache
import app.shades.ShadeRepository
import app.ui.card.PresentableParams
import app.ui.card.ToggleCardItem
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem
import com.lorvirio.alarmmobile.android.feature.accesscontrol.view.ReaderDialogFragment
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment

class AdtReaderPollingRequest(
    customerId: Int,
    private val uberPollingManager: ShadeRepository,
    item: ReaderItem,
    presentableParams: PresentableParams
) : ToggleCardItem<ReaderItem?, BoundedCache<*>?>(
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
     * Polling type 7 and payload 3523 are constants, the same for every instance.
     */
    fun getPollingType(): Int {
        return 7
    }

    override fun createPayload(): Int? {
        return 3523
    }

    override fun getPollingIds(): Set<Int> {
        // Wraps the ids in a new HashSet, so the returned set is a separate copy. Changes to the
        // repository's collection afterwards do not show up in it.
        return HashSet(uberPollingManager.getSelectedIds())
    }

    override fun createDialog(requestCode: Int, viewMetricLocation: String): DialogFragment {
        // The dialog gets this item's id and the canonical class name of AdtDashboardFragment. The
        // caller's request code and metric location are passed through unchanged.
        return ReaderDialogFragment.newInstance(
            id,
            AdtDashboardFragment::class.java.getCanonicalName(),
            requestCode,
            viewMetricLocation
        )
    }
}
