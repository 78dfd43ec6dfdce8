/*
 * Builds the argument Bundle for an action sheet launched through ActionSheetLauncher, storing the
 * listener tag, request code and view location.
 */
package fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import app.actionsheet.ActionSheetLauncher
import app.core2.AlarmAppContract
import gates2.GatesCallbacks

class TargetFragmentArgs(
    app: AlarmAppContract,
    private val listenerTag: String,
    private val requestCode: Int,
    private val viewMetricLocation: String
) : ActionSheetLauncher<GatesCallbacks>(app) {
    /**
     * bundleOf stores requestCode with putInt and the two strings with putString.
     */
    override fun createArguments(): Bundle {
        return bundleOf(
            "TARGET_FRAGMENT" to listenerTag,
            "REQUEST_CODE" to requestCode,
            "VIEW_LOCATION" to viewMetricLocation
        )
    }
}
