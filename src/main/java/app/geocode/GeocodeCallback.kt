/*
 * Adapts the geocoder's asynchronous listener to CountryCodeResultListener and hands each outcome
 * to mvpHandler. An error is logged with its message, which may be null, and is reported as a
 * failure.
 */
package app.geocode

import android.location.Address
import android.location.Geocoder.GeocodeListener
import app.threading.MainThreadExecutor
import app.util4.Logger2

public class GeocodeCallback(
    private val countryCodeResultListener: CountryCodeResultListener,
    private val mvpHandler: MainThreadExecutor,
) : GeocodeListener {
    override fun onError(errorMessage: String?) {
        Logger2.logDebug("CountryCodeProvider - Geocoder failed with the following error: $errorMessage")

        mvpHandler.post {
            countryCodeResultListener.onCountryCodeFailed()
        }
    }

    override fun onGeocode(addresses: MutableList<Address>) {
        mvpHandler.post {
            // Only the first address is read. An empty list or a missing countryCode yields an
            // empty string, which is reported as resolved.
            val countryCode = addresses.firstOrNull()
                ?.countryCode
                .orEmpty()

            countryCodeResultListener.onCountryCodeResolved(countryCode)
        }
    }
}
