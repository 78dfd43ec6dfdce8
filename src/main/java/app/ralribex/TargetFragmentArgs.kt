/*
 * Action-sheet launcher whose arguments carry a listener tag and a request code. createArguments
 * builds a new Bundle on each call and stores them under TARGET_FRAGMENT and REQUEST_CODE.
 */
package app.ralribex

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

@StabilityInferred(parameters = 0)
class TargetFragmentArgs(application: AlarmAppContract, private val listenerTag: String, private val requestCode: Int) :
    ActionSheetLauncher<LoginCommandHandler>(application) {

    override fun createArguments() = Bundle().apply {
        putString("TARGET_FRAGMENT", listenerTag)
        putInt("REQUEST_CODE", requestCode)
    }
}
