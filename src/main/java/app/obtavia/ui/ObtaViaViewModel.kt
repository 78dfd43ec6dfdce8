/*
 * Action sheet launcher for the login command handler. Its launch arguments are always a new,
 * empty Bundle.
 */
package app.obtavia.ui

import android.os.Bundle

import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

class ObtaViaViewModel(
    application: AlarmAppContract
) : ActionSheetLauncher<LoginCommandHandler>(application) {

    override fun createArguments(): Bundle {
        return Bundle()
    }
}
