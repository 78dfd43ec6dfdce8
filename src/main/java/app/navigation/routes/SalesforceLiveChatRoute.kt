/*
 * Live chat route that implements NavigationAction directly, so it has no fragment to push and
 * acts only in apply.
 */
package app.navigation.routes

import app.ambient.data.MenuType
import app.bridge.action.EmberNativeViewTransition
import app.presentation.callbacks.ErrorHandler

class SalesforceLiveChatRoute(private val customerId: Int, private val loginName: String) : NavigationAction {

    override fun apply(transitioner: ErrorHandler) {
        // A non-default customer id opens the live chat menu for that customer and login name,
        // while the default id calls openLiveChat with true.
        if (customerId != EmberNativeViewTransition.defaultId) {
            transitioner.openCustomerLoginMenu(customerId, loginName, MenuType.SALESFORCE_LIVE_CHAT)
        } else {
            transitioner.openLiveChat(true)
        }
    }
}
