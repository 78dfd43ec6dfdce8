package app.dashboard.edit

import app.ui.card.Presentable
import com.lorvirio.alarmmobile.android.feature.dashboard.common.presentables.ActionablePresentable
import app.util3.DataConsumer
import com.lorvirio.alarmmobile.android.feature.editdashboard.presenter.AdtEditDashboardPresenter

/**
 * A callback on the edit dashboard screen that passes the data to [AdtEditDashboardPresenter.removeTile]
 */
class EditDashboardRemoveTileCallback(private val adtEditDashboardPresenter: AdtEditDashboardPresenter) : DataConsumer<Presentable> {
    /**
     * Forwards each tile as-is to the presenter's removeTile, with no filtering here.
     */
    override fun accept(data: Presentable) {
        adtEditDashboardPresenter.removeTile(data as ActionablePresentable)
    }
}
