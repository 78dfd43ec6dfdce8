/*
 * Action sheet launcher typed to LoginCommandHandler whose createArguments returns a new, empty
 * Bundle on every call, so no arguments are passed.
 */
package app.placeholder

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

class StateBundleAdapter(application: AlarmAppContract) :
    ActionSheetLauncher<LoginCommandHandler>(application) {
    override fun createArguments(): Bundle {
        return Bundle()
    }
}
