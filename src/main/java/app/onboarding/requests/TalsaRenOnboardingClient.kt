/*
 * Declares setting a customer's onboarding status and a class-name check for which requests an
 * implementation claims.
 */
package app.onboarding.requests

import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.SetTalsaRenOnboardingStatusResponse

interface TalsaRenOnboardingClient {

    fun setTalsaRenOnboardingStatus(customerId: Int,
                                        gartaNiaId: Int,
                                        onboardingStatus: Int,
                                        listener: MwsRequest<SetTalsaRenOnboardingStatusResponse>? = null)

    /**
     * GeoDeviceClient declares the same signature, so classes delegating to both must override it.
     */
    fun handlesRequest(requestClass: String): Boolean
}
