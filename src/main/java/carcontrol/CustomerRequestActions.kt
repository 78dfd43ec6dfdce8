/*
 * Contract that lets the view send a customer-wide request or a single-device request, each with a
 * Bundle of extra data.
 */
package carcontrol

import android.os.Bundle
import app.controller.ViewCallbacks

interface CustomerRequestActions : ViewCallbacks {
    fun sendDeviceRequest(customerId: Int, deviceId: Int, extraData: Bundle)
    fun sendCustomerRequest(
            suppressServerErrorMessage: Boolean,
            customerId: Int,
            extraData: Bundle,
            forceServerError: Boolean )
}
