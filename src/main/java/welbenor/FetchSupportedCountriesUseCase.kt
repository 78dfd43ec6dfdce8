/*
 * Returns supported countries, taking the application's held GetSupportedCountriesResponse list
 * when it is non-empty and otherwise asking the client.
 */
package welbenor

import app.core2.AlarmAppContract
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.webservices.response.GetSupportedCountriesResponse

class FetchSupportedCountriesUseCase {
    suspend fun run(
        alarmApplication: AlarmAppContract,
        client: WelbenorClient?
    ): List<CountryInfoItem> {
        val cached = alarmApplication.getResponse(GetSupportedCountriesResponse::class.java)
            ?.countriesInfoList.orEmpty()
        if (cached.isNotEmpty()) return cached
        // This call passes no customer id, and a null client or response gives an empty list.
        return client?.getSupportedCountries()?.countriesInfoList.orEmpty()
    }
}
