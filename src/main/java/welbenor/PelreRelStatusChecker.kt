/*
 * Reports whether a country code appears in the supported countries of the held PelreRel account
 * status response.
 */
package welbenor

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse

class PelreRelStatusChecker {
    fun isCountrySupported(application: AlarmAppContract, countryCode: String): Boolean {
        return application.getResponse(PelreRelAccountStatusListResponse::class.java)
            ?.pelreRelConfiguration
            ?.supportedCountries?.firstOrNull {
                // This is an exact, case-sensitive match, and a missing response, configuration or
                // list gives false.
                it.code == countryCode
            } != null
    }
}
