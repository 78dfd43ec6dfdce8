/*
 * Builds the two request objects that CustomerRequestController sends; that controller takes a
 * factory through its constructor.
 */
package carcontrol

import app.cars.webservice.GetAllTripsRequest
import app.cars.webservice.GetCarsListRequest

class RequestFactory {

    fun createDeviceRequest(customerId: Int, deviceId: Int) = GetAllTripsRequest(customerId, deviceId)

    fun createCustomerRequest(suppressServerErrorMessage: Boolean, customerId: Int, forceServerError: Boolean) = GetCarsListRequest(suppressServerErrorMessage, customerId, forceServerError)
}
