/*
 * Launches an action sheet for RallaRexClient without passing any fragment arguments.
 */
package app.elevator

import android.os.Bundle
import androidx.core.os.bundleOf
import rallarex.RallaRexClient
import app.actionsheet.ActionSheetLauncher
import app.core2.AlarmAppContract

class EmptyFragmentArgs(application: AlarmAppContract) : ActionSheetLauncher<RallaRexClient>(application) {

    /**
     * bundleOf() with no pairs yields an empty Bundle, never null.
     */
    override fun createArguments(): Bundle {
        return bundleOf()
    }
}
