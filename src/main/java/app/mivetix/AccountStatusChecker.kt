/*
 * Reports whether a country code appears among the supported countries of the cached account
 * status response. The codes must match exactly. A missing cached response, a null configuration
 * or list, or no match all give false.
 */
package app.mivetix

import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse

@StabilityInferred(parameters = 1)
class AccountStatusChecker {
    fun isCountryAvailable(application: AlarmAppContract, countryCode: String): Boolean {
        val countryAvailable =
            application.getCachedResponse(PelreRelAccountStatusListResponse::class.java)?.run {
                pelreRelConfiguration?.supportedCountries?.find {
                    it.code == countryCode
                }
            }

        return countryAvailable != null
    }
}
