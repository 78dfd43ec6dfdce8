/*
 * Action sheet launcher for a request handler whose argument bundle carries the listener tag under
 * TARGET_FRAGMENT and the request code under REQUEST_CODE.
 */
package app.fragment.args2

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.core2.AlarmAppContract
import app.requests.RequestHandler

class FragmentRequestArgs(application: AlarmAppContract, private val listenerTag: String, private val requestCode: Int)
    : ActionSheetLauncher<RequestHandler>(application) {
    override fun createArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("TARGET_FRAGMENT", listenerTag)
        bundle.putInt("REQUEST_CODE", requestCode)
        return bundle
    }
}
