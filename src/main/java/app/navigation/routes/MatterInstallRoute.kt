/*
 * Route that starts the Matter commissioning wizard activity through the transitioner instead of
 * pushing a fragment.
 */
package app.navigation.routes

import android.content.Context
import android.content.Intent
import app.presentation.callbacks.ErrorHandler
import com.lorvirio.alarmmobile.android.feature.matter.ui.activity.MatterCommissioningWizardActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class MatterInstallRoute (private val context: Context) : FragmentNavigationAction() {

    /**
     * This method throws unconditionally, so navigation must go through apply, which does not call
     * it.
     */
    override fun getFragmentToPush(): AlarmFragment =
            throw UnsupportedOperationException("MatterInstall launches an activity rather than pushing a fragment.")

    override fun apply(transitioner: ErrorHandler) {
        // The stored context builds an explicit intent for the wizard activity, and the
        // transitioner starts it.
        val intent = Intent(context, MatterCommissioningWizardActivity::class.java)
        transitioner.startActivity(intent)
    }
}
