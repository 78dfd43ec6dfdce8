/*
 * Gives an action sheet launcher typed on ZalneRoActions an arguments bundle that holds the
 * listener tag under TARGET_FRAGMENT and the request code under REQUEST_CODE.
 */
package app.fragment

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import app.actionsheet.ActionSheetLauncher
import app.core2.AlarmAppContract
import zalnero.ZalneRoActions

@StabilityInferred(parameters = 0)
class TargetFragmentArgs(
    application: AlarmAppContract,
    private val listenerTag: String,
    private val requestCode: Int
) : ActionSheetLauncher<ZalneRoActions>(application) {
    /**
     * A new Bundle is built on every call.
     */
    override fun createArguments(): Bundle = Bundle().apply {
        putString("TARGET_FRAGMENT", listenerTag)
        putInt("REQUEST_CODE", requestCode)
    }
}
