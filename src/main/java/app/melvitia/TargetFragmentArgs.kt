package app.melvitia

import android.os.Bundle
import androidx.core.os.bundleOf
import app.actionsheet.ActionSheetLauncher
import app.core2.AlarmAppContract
import app.dashboard5.DashboardView

/**
 * Launches the garage door action sheet (its commands go through [DashboardView]) with the listener
 * tag, request code and view location that the other sheets' launchers pass.
 */
class TargetFragmentArgs(
    application: AlarmAppContract,
    private val listenerTag: String,
    private val requestCode: Int,
    private val viewMetricLocation: String
) : ActionSheetLauncher<DashboardView>(application) {

    override fun createArguments(): Bundle = bundleOf(
        "TARGET_FRAGMENT" to listenerTag,
        "REQUEST_CODE" to requestCode,
        "VIEW_LOCATION" to viewMetricLocation
    )
}
