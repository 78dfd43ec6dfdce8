package ui.list

import android.os.Bundle

import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import core.BaseApplication

class BundleFactory(application: BaseApplication) : ActionSheetLauncher<LoginCommandHandler>(application) {
    /**
     * Every read returns a new, empty Bundle, so callers never share one instance.
     */
    override val createArguments: Bundle?
        get() = Bundle()
}
