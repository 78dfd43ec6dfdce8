/*
 * Builds the customer status request and recognises its canonical class name, so that
 * NordeVioPresenter's requestStatus and isRequestSupported refer to the same class.
 */
package app.geofence2

import nordevio.request.GetNordeVioFeaturesRequest

object FenceRequestFactory {
    @JvmStatic
    fun createCustomerRequest(customerId: Int) = GetNordeVioFeaturesRequest(customerId)
    @JvmStatic
    fun isCustomerRequest(requestClass: String) =
        requestClass == GetNordeVioFeaturesRequest::class.java.canonicalName
}
