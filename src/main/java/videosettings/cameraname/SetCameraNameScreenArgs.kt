/*
 * Supplies an empty Bundle as the arguments for this action sheet launcher, so the screen receives
 * no arguments through it.
 */
package videosettings.cameraname

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

@StabilityInferred(parameters = 0)
class SetCameraNameScreenArgs(
    application: AlarmAppContract
) : ActionSheetLauncher<LoginCommandHandler>(application) {
    override fun createArguments(): Bundle {
        return Bundle()
    }
}
