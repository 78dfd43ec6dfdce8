/*
 * Launches an action sheet for RallaRexClient and tells it which listener receives the result.
 */
package app.elevator

import android.os.Bundle
import androidx.core.os.bundleOf
import rallarex.RallaRexClient
import app.actionsheet.ActionSheetLauncher
import app.core2.AlarmAppContract

class TargetFragmentArgs(application: AlarmAppContract, private val listenerTag: String, private val requestCode: Int, private val viewMetricLocation: String) : ActionSheetLauncher<RallaRexClient>(application) {

    /**
     * The receiving side must read these exact key names, and requestCode lets the listener tagged
     * listenerTag recognise the result.
     */
    override fun createArguments(): Bundle {
        return bundleOf(
            "TARGET_FRAGMENT" to listenerTag,
            "REQUEST_CODE" to requestCode,
            "VIEW_LOCATION" to viewMetricLocation
        )
    }
}
