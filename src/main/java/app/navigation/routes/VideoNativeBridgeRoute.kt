/*
 * Route that only opens the video native bridge and never pushes a fragment.
 */
package app.navigation.routes

import app.ambient.data.MenuType
import app.bridge.action.EmberNativeViewTransition
import app.presentation.callbacks.ErrorHandler
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class VideoNativeBridgeRoute(private val customerId: Int) : FragmentNavigationAction() {

    /**
     * This method always throws, so only apply performs any navigation for this route.
     */
    override fun getFragmentToPush(): AlarmFragment {
        throw UnsupportedOperationException(
            "getFragmentToPush is not supported for ${VideoNativeBridgeRoute::class.java.name}"
        )
    }

    /**
     * The transitioner may be null; when it is null or the customer id is the default, the call
     * does nothing.
     */
    override fun apply(transitioner: ErrorHandler?) {
        if (customerId != EmberNativeViewTransition.defaultId) {
            transitioner?.openNativeBridge(customerId, MenuType.NATIVE_BRIDGE_VIDEO)
        }
    }
}
