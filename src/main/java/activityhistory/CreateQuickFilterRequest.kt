/*
 * Reuses QuickFilterSaveRequest with the customer id and quick filter as they are, naming the
 * server action CreateQuickFilter.
 */
package activityhistory

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilter

internal class CreateQuickFilterRequest(customerId: Int, quickFilter: QuickFilter) : QuickFilterSaveRequest(customerId, quickFilter) {
    override fun getActionName(): String = "CreateQuickFilter"
}
