/*
 * Personal safety route that opens a native bridge for a specific customer, or otherwise pushes a
 * care recipients fragment through the inherited fragment navigation.
 */
package app.navigation.routes

import app.bridge.action.EmberNativeViewTransition
import app.ambient.data.MenuType
import app.presentation.callbacks.ErrorHandler
import app.util2.FeatureFlags
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.AmbientCareRecipientsFragment
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.AmbientCareRecipientsFragmentV2
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class PersonalSafetyRoute(private val customerId: Int) : FragmentNavigationAction() {

    /**
     * The secure-access flag is read on each call; it picks the V2 fragment when enabled and the
     * original fragment when not.
     */
    override fun getFragmentToPush(): AlarmFragment =
            if (FeatureFlags.isSecureAccessEnabled()) AmbientCareRecipientsFragmentV2() else AmbientCareRecipientsFragment()

    override fun apply(transitioner: ErrorHandler) {
        // A non-default customer id goes to the personal-safety native bridge, while the default
        // id falls back to the inherited apply.
        if (customerId != EmberNativeViewTransition.defaultId) {
            transitioner.openNativeBridge(customerId, MenuType.NATIVE_BRIDGE_PERSONAL_SAFETY)
        } else {
            super.apply(transitioner)
        }
    }
}
