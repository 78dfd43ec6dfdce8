/*
 * Contract that lets the view set one device's override state for a customer.
 */
package carcontrol

import app.controller.ViewCallbacks

interface CustomerDeviceOverrideActions : ViewCallbacks {
    fun setOverrideState(customerId: Int, deviceId: Int, overrideState: Int)
}
