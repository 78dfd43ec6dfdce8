/*
 * Callbacks for phone number edits and for a loaded country list together with a country code.
 */
package welbenor

import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem

interface WelbenorPhoneListener {
    fun onPhoneNumberChanged(phoneNumber: String)
    fun onCountriesLoaded(countryCode: String, countriesInfoList: List<CountryInfoItem>)
}
