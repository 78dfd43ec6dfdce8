/*
 * Shows an error dialog through the card host when a lock or unlock response carries a non-empty
 * error message; other responses need no action here.
 */
package app.dashboard.cards2

import android.os.Bundle
import alarm.card.BaseCard
import alarm.card.CardHost
import dialogs.DialogFactory
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.locks.webservice.response.LockUnlockLocksResponse
import devicestatus.request.GetLatestDeviceStatusRequest
import feature.locks.GetLocksListRequest
import feature.locks.LockUnlockLocksRequest

class LocksDashboardCard(
    private val delegateHelper: CardHost,
    private val tag: String?,
) : BaseCard() {

    override fun <T : ResponseBase> onResponse(response: T?, extraData: Bundle) {
        if (response is LockUnlockLocksResponse) {
            val message = response.errorMessage
            // A null or empty message shows nothing. Otherwise the dialog is created with request
            // code 123 and handed to the host with this card's tag.
            if (message?.isNotEmpty() == true) {
                val dialog = DialogFactory.createErrorMessageDialog(delegateHelper, message, 123)
                delegateHelper.onDialogAction(dialog, tag)
            }
        }
    }

    override fun  getHandledRequests(): Set<String> {
        return handledClassNames
    }

    /**
     * Lists the lock list, lock/unlock and latest device status requests by canonical name.
     */
    private val handledClassNames = setOf(
        GetLocksListRequest::class.java.canonicalName,
        LockUnlockLocksRequest::class.java.canonicalName,
        GetLatestDeviceStatusRequest::class.java.canonicalName,
    )
}
