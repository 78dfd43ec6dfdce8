/*
 * Action sheet launcher typed to LoginCommandHandler that builds a new, empty Bundle each time, so
 * the sheet gets no extra arguments.
 */
package app.activity.ui

import android.os.Bundle

import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

class ActivityDataSource(application: AlarmAppContract) : ActionSheetLauncher<LoginCommandHandler>(
    application
) {
    override fun createArguments(): Bundle {
        return Bundle()
    }
}
