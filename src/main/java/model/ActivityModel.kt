package model

import app.controller.ViewCallbacks
import java.util.Date

/**
 * The wellness activity screen's requests: the activity (sleep) reports of a system for a day. The
 * responses reach the presenter that created the model.
 */
interface ActivityModel : ViewCallbacks {
    fun loadActivities(customerId: Int, date: Date)
}
