/*
 * Action sheet launcher whose arguments bundle carries the given listener tag under
 * TARGET_FRAGMENT and request code under REQUEST_CODE, rebuilt on each createArguments call.
 */
package app.photopicker

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

internal class ActionSheetArguments(
        application: AlarmAppContract,
        private val listenerTag : String,
        private val requestCode: Int) :
        ActionSheetLauncher<LoginCommandHandler>(application)
{
    override fun createArguments() =
        Bundle().apply {
            putString("TARGET_FRAGMENT", listenerTag)
            putInt("REQUEST_CODE", requestCode)
        }

}
