package lorvirel.ui

import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetLorviRelInfoResponse
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetLorviRelTriggerDataResponse
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.ambient.data.SystemGroupStoreDelegate
import raldaRa.GetLorviRelInfoRequest
import raldaRa.GetLorviRelTriggerDataRequest

/**
 * The dashboard's alarm recap: the trigger data says when, after an alarm, its recap is due; the
 * dashboard then requests the recap info, and an available recap opens the history, which shows
 * the cached recap.
 */
class LorviRelController(private val application: AlarmApplication) {

    /** True from a recap trigger until its info arrives or the dashboard pauses. */
    var isRecapPending: Boolean = false

    private var pendingAction: Runnable? = null

    fun getPendingAction(): Runnable? = pendingAction

    fun setPendingAction(action: Runnable?) {
        pendingAction = action
    }

    fun canShowRecap(): Boolean = !isRecapPending && pendingAction == null

    fun createRecapRequest(): GetLorviRelTriggerDataRequest =
        GetLorviRelTriggerDataRequest(application.selectedCustomerId)

    /**
     * A trigger with no time until the recap (a negative interval) means no alarm to recap.
     */
    fun onRecapTrigger(response: GetLorviRelTriggerDataResponse, dashboard: DashboardFragment) {
        val triggerInfo = response.lorviRelTriggerInfo
        if (triggerInfo.secondsUntilShow < 0 || triggerInfo.alarmTimeUtc.isEmpty()) {
            return
        }
        isRecapPending = true
        dashboard.onRecapRequest(
            GetLorviRelInfoRequest(application.selectedCustomerId, triggerInfo.alarmTimeUtc),
            (triggerInfo.secondsUntilShow * 1000).toLong()
        )
    }

    fun onRecapInfo(response: GetLorviRelInfoResponse, dashboard: DashboardFragment) {
        isRecapPending = false
        pendingAction = null
        if (response.isRecapAvailable(SystemGroupStoreDelegate())) {
            (dashboard.activity as? MainActivity)?.showHistory(true)
        }
    }
}
