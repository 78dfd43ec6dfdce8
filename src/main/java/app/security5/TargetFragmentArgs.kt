/*
 * Launches an action sheet, passing a listener tag and a request code as its arguments.
 */
package app.security5

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.armingcontrol.ArgsHolder
import app.core2.AlarmAppContract

class TargetFragmentArgs (
    application: AlarmAppContract,
    private val listenerTag: String,
    private val requestCode: Int
) : ActionSheetLauncher<ArgsHolder>(application) {

    /**
     * Puts listenerTag under TARGET_FRAGMENT and requestCode under REQUEST_CODE; whatever reads
     * the sheet's arguments must use these same keys.
     */
    override fun createArguments(): Bundle {
        return Bundle().apply {
            putString("TARGET_FRAGMENT", listenerTag)
            putInt("REQUEST_CODE", requestCode)
        }
    }
}
