package app.fragment.args

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.accesscontrol.dashboard.AccessControlClient
import app.core2.AlarmAppContract

/**
 * Extra arguments that will get passed to the fragment
 *
 * @property listenerTag The tag of the listener fragment.
 * @property requestCode The request code passed along with the listener tag.
 */
internal class TargetFragmentArgs(
    application: AlarmAppContract,
    private val listenerTag: String,
    private val requestCode: Int,
) : ActionSheetLauncher<AccessControlClient>(application) {
    /**
     * A new Bundle is built on every call. Whatever reads these arguments must use the same
     * "TARGET_FRAGMENT" and "REQUEST_CODE" keys.
     */
    override fun createArguments(): Bundle {
        val arguments = Bundle()
        arguments.putString("TARGET_FRAGMENT", listenerTag)
        arguments.putInt("REQUEST_CODE", requestCode)
        return arguments
    }
}
