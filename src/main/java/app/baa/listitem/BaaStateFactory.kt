/*
 * An ActionSheetLauncher typed to LoginCommandHandler whose createArguments supplies an empty
 * Bundle, so the sheet receives no arguments.
 */
package app.baa.listitem

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

class BaaStateFactory(application: AlarmAppContract) :
    ActionSheetLauncher<LoginCommandHandler>(application) {

    override fun createArguments(): Bundle {
        return Bundle()
    }
}
