package model

import app.controller.ViewCallbacks

/**
 * The wellness behavior screen's request: a system's behavior summary. The response reaches the
 * presenter that created the model.
 */
interface BehaviorModel : ViewCallbacks {
    fun loadCustomer(customerId: Int)
}
