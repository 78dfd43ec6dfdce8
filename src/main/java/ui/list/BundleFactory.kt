/*
 * Specialises ActionSheetLauncher for LoginCommandHandler, supplying a new empty Bundle whenever
 * arguments are created.
 */
package ui.list

import android.os.Bundle

import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

class BundleFactory(application: AlarmAppContract) : ActionSheetLauncher<LoginCommandHandler>(application) {
    override fun createArguments(): Bundle = Bundle()
}
