/*
 * Contract that lets the view locate one device of a customer.
 */
package carcontrol

import app.controller.ViewCallbacks

interface DeviceRequestActions : ViewCallbacks {
    fun requestDevice(customerId: Int, deviceId: Int)
}
