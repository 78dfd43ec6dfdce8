/*
 * Launches an action sheet typed to LoginCommandHandler, passing the listener tag and request code
 * to it as bundle arguments.
 */
package drone

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

@StabilityInferred(parameters = 0)
class ListenerDialogArgs(
    application: AlarmAppContract,
    private val listenerTag: String,
    private val requestCode: Int,
) : ActionSheetLauncher<LoginCommandHandler>(application) {

    /**
     * Builds a new Bundle on each call; the receiving sheet must read the same "TARGET_FRAGMENT"
     * and "REQUEST_CODE" keys.
     */
    override fun createArguments(): Bundle {
        val args = Bundle()
        args.putString("TARGET_FRAGMENT", listenerTag)
        args.putInt("REQUEST_CODE", requestCode)
        return args
    }

}
