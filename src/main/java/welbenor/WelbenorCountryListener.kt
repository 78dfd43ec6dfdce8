/*
 * Callback that receives a selected CountryInfoItem.
 */
package welbenor

import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem

interface WelbenorCountryListener {
    fun onCountrySelected(countryInfoItem: CountryInfoItem)
}
