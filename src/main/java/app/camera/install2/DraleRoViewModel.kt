/*
 * Launches an action sheet typed to LoginCommandHandler; createArguments returns a new, empty
 * Bundle on every call.
 */
package app.camera.install2

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

class DraleRoViewModel(
    application: AlarmAppContract,
): ActionSheetLauncher<LoginCommandHandler>(application) {
    override fun createArguments(): Bundle {
        return Bundle()
    }
}
