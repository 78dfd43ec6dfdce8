/*
 * Launches an action sheet whose argument Bundle carries the listening fragment's tag under
 * TARGET_FRAGMENT and its request code under REQUEST_CODE, so results can be routed back.
 */
package trouble.sheet

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

class ListenerArgsProvider(application: AlarmAppContract, private val listenerTag: String, private val requestCode: Int) : ActionSheetLauncher<LoginCommandHandler>(application) {
    override fun createArguments(): Bundle {
        return Bundle().apply {
            putString("TARGET_FRAGMENT", listenerTag)
            putInt("REQUEST_CODE", requestCode)
        }
    }
}
