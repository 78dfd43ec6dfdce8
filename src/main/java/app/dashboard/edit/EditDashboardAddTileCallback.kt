package app.dashboard.edit

import app.ui.card.Presentable
import com.lorvirio.alarmmobile.android.feature.dashboard.common.presentables.ActionablePresentable
import app.util3.DataConsumer
import com.lorvirio.alarmmobile.android.feature.editdashboard.presenter.AdtEditDashboardPresenter

/**
 * A callback on the edit dashboard screen that passes the data to [AdtEditDashboardPresenter.addTile]
 */
class EditDashboardAddTileCallback(private val adtEditDashboardPresenter: AdtEditDashboardPresenter) : DataConsumer<Presentable> {

    /**
     * Forwards each tile as-is to the presenter's addTile, with no filtering here.
     */
    override fun accept(data: Presentable) {
        adtEditDashboardPresenter.addTile(data as ActionablePresentable)
    }
}
