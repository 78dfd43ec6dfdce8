package app.intercom.dialog

import android.app.Activity
import android.content.Intent
import activityresult.ActivityResultDelegate
import app.core2.AppHolder
import app.intercom.IntercomAcceptCallRequest
import app.intercom.IntercomBuzzCallRequest
import app.intercom.IntercomDeclineCallRequest
import app.util2.AppInfo

/**
 * Answers an incoming intercom call with the choice made on the incoming-call sheet (result 1
 * accept, 2 buzz open, 0 decline or dismiss), for the call whose id the result carries.
 */
class IntercomResultListener : ActivityResultDelegate {

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
        val callId = intent?.getLongExtra("EXTRA_VIMD_INTERCOM_CALL_ID", -1L) ?: -1L
        if (callId == -1L) return
        val app = AppHolder().getAppInstance()
        val request = when (resultCode) {
            1 -> IntercomAcceptCallRequest(callId, AppInfo.getAccountKeyFromSession(app))
            2 -> IntercomBuzzCallRequest(callId, false, AppInfo.getAccountKeyFromSession(app))
            0 -> IntercomDeclineCallRequest(callId)
            else -> return
        }
        app.getProcessor().submitRequest(request)
    }
}
