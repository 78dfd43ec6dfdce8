/*
 * Configures an action sheet launcher for LoginCommandHandler. Its arguments carry the listener
 * tag and request code, so the opened sheet can report its result back to that listener.
 */
package app.menu

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

class FragmentResultRouter(
    application: AlarmAppContract,
    private val listenerTag: String,
    private val requestCode: Int,
) : ActionSheetLauncher<LoginCommandHandler>(application) {

    override fun createArguments(): Bundle {
        return Bundle().apply {
            putString("TARGET_FRAGMENT", listenerTag)
            putInt("REQUEST_CODE", requestCode)
        }
    }

}
