package app.dashboard.edit

import app.ui.card.Presentable
import app.util3.DataConsumer

/**
 * A dummy callback used to handle eventing on the edit dashboard screen
 */
class EmptyEditDashboardCallback : DataConsumer<Presentable> {
    /**
     * Ignores every event, so any tile can use it without effect.
     */
    override fun accept(data: Presentable) {
    }
}
