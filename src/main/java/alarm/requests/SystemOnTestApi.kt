/*
 * Declares reading a customer's system-on-test options and switching test mode on or off.
 */
package alarm.requests

import app.controller.ViewCallbacks

interface SystemOnTestApi : ViewCallbacks {
    fun requestSystemOnTest(customerId: Int)

    fun doSetSystemOnTestRequest(customerId: Int, turnOn: Boolean, duration: Int = 0)
}
