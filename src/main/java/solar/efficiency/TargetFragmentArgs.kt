/*
 * Action sheet launcher whose arguments bundle carries the listener tag under TARGET_FRAGMENT and
 * the request code under REQUEST_CODE, both taken from the constructor.
 */
package solar.efficiency

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

class TargetFragmentArgs(
        application: AlarmAppContract,
        private val listenerTag: String,
        private val requestCode: Int
) : ActionSheetLauncher<LoginCommandHandler>(application) {
    override fun createArguments(): Bundle {
        return Bundle().apply {
            putString("TARGET_FRAGMENT", listenerTag)
            putInt("REQUEST_CODE", requestCode)
        }
    }
}
