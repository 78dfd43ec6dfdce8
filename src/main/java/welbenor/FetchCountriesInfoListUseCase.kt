/*
 * Returns country info items, preferring a GetCountriesInfoResponse the application already holds.
 * It calls the client only when that held list is missing or empty.
 */
package welbenor

import app.core2.AlarmAppContract
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.GetCountriesInfoResponse

class FetchCountriesInfoListUseCase {

    suspend fun run(
        alarmApplication: AlarmAppContract,
        client: WelbenorClient?
    ): List<CountryInfoItem> {
        val cached = alarmApplication.getResponse(GetCountriesInfoResponse::class.java)
            ?.countriesInfoList.orEmpty()
        if (cached.isNotEmpty()) {
            return cached
        }

        // A null client or null response gives an empty list, and the fetched response is not
        // stored back here.
        return client?.getCountriesInfo(alarmApplication.customerId)
            ?.countriesInfoList.orEmpty()
    }
}
