/*
 * Cars route that either opens a native bridge for a specific customer or falls back to the
 * standard fragment navigation with a plain CarsFragment.
 */
package app.navigation.routes

import app.bridge.action.EmberNativeViewTransition
import app.ambient.data.MenuType
import app.presentation.callbacks.ErrorHandler
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarsFragment

class CarsRoute constructor(private val customerId: Int) : FragmentNavigationAction() {
    override fun getFragmentToPush() = CarsFragment()

    override fun apply(transitioner: ErrorHandler) {
        // Any customer id other than the default selects the native bridge with the cars menu
        // type, while the default id uses the inherited apply behavior.
        if (customerId != EmberNativeViewTransition.defaultId) {
            transitioner.openNativeBridge(customerId, MenuType.NATIVE_BRIDGE_CARS)
        } else {
            super.apply(transitioner)
        }
    }
}
