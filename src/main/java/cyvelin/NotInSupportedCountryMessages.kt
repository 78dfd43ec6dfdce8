/*
 * Turns the supported-country list from the cached account status response into a localized
 * sentence, using a plural or a singular string resource depending on how many countries there
 * are.
 */
package cyvelin

import app.core2.AlarmAppContract
import app.resources2.StringResources
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse

/**
 * Builds the message shown when the account is not in a supported country.
 */
object NotInSupportedCountryMessages {

    fun buildNotInSupportedCountryMessage(alarmApplication: AlarmAppContract): CharSequence {
        val accountStatusResponse = alarmApplication.getResponse(PelreRelAccountStatusListResponse::class.java)
        // A missing response or a missing configuration is treated as an empty list.
        val supportedCountries =
            accountStatusResponse?.pelreRelConfiguration?.supportedCountries
            ?: listOf()

        // With [A, B, C] the plural string gets "A, B" and "C"; with [A, B] it gets "A" and "B".
        return if (supportedCountries.size > 1) {
            alarmApplication.context.getString(
                    StringResources.safety_button_not_in_supported_countries,
                    supportedCountries.subList(0, supportedCountries.size - 1).joinToString(", ") { country -> country.name },
                    supportedCountries.last().name
            )
        } else {
            alarmApplication.context.getString(
                    StringResources.safety_button_not_in_supported_country,
                    supportedCountries.firstOrNull()?.name
            )
        }
    }
}
