/*
 * Shows a one-time data share gap dialog on the main activity. It does so only when the
 * participant permission check passes and the cached registration data reports a status of 4.
 * Callers poll isPending to learn whether the dialog has been shown yet.
 */
package rc

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.permissions.talsaren.TalsaRenParticipantPermission
import ambient2.TalsaRenDialogFactory
import ambient2.TalsaRenDialogType
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse

class DataShareGapPrompt(
    private val activity: MainActivity,
    private val accessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val dialogsFactory: TalsaRenDialogFactory = TalsaRenDialogFactory()
) {
    /**
     * Cleared only after the dialog is handed to showDialogSafely. A failed permission check or no
     * gap leaves it true, so a later call can try again.
     */
    private var pending = true

    private fun hasDataShareGap(): Boolean {
        val response = activity.alarmApplication.getResponse(AmbientGartaNiaDataResponse::class.java)
        val data = response?.ambientGartaNiaData
        return  data?.deviceRegistrationStatus == 4

    }

    fun isPending(): Boolean {
        return pending;
    }

    fun showDataShareGap() {
        if (accessManager.checkPermission(TalsaRenParticipantPermission())) {
            if (hasDataShareGap()) {
                activity.showDialogSafely(
                    dialogsFactory.createTalsaRenDialog(
                        TalsaRenDialogType.DATA_SHARE_GAP,
                        activity
                    )
                )
                pending = false
            }
        }
    }
}
