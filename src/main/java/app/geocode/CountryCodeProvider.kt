/*
 * Turns a latitude/longitude pair into a country code and reports it to a
 * CountryCodeResultListener through mvpHandler. When DeviceInfo.isAtLeastAndroid13() holds, the
 * geocoder's listener overload does the lookup and GeocodeCallback delivers the outcome. Otherwise
 * the blocking lookup runs on a single-thread executor, and this class posts the result itself.
 * The executor is shared state: shutdown() stops it, and the next older-device request builds a
 * new one.
 */
package app.geocode

import app.core2.AlarmAppContract
import app.threading.MainThreadExecutor
import app.threading.MainThreadHandler2
import app.util4.DeviceInfo
import app.util4.Logger2
import android.location.Geocoder
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

public class CountryCodeProvider(
    application: AlarmAppContract,
    private val countryCodeResultListener: CountryCodeResultListener,
    private val mvpHandler: MainThreadExecutor = MainThreadHandler2(),
    private val geocoder: Geocoder = Geocoder(application.context, Locale.getDefault()),
    private var executorService: ExecutorService = Executors.newSingleThreadExecutor(),
) {
    /**
     * Shuts down the executor used for geocoding.
     */
    public fun shutdown() {
        // Tasks already queued still run, but new submissions are refused until requestCountryCode
        // replaces the executor.
        executorService.shutdown()
    }

    public fun requestCountryCode(latitude: Double, longitude: Double) {
        if (DeviceInfo.isAtLeastAndroid13()) {
            geocoder.getFromLocation(
                latitude,
                longitude,
                1,
                GeocodeListenerCaster.castToGeocodeListener(
                    GeocodeCallback(countryCodeResultListener, mvpHandler)
                )
            )
            return
        }

        // Recreate the executor if it was shut down.
        if (executorService.isShutdown) {
            executorService = Executors.newSingleThreadExecutor()
        }

        executorService.execute {
            try {
                // Only one address is asked for. A null list, an empty list and a null countryCode
                // all become an empty string, which is still reported as resolved rather than
                // failed.
                val countryCode = geocoder.getFromLocation(latitude, longitude, 1)
                    ?.firstOrNull()
                    ?.countryCode
                    .orEmpty()

                mvpHandler.post {
                    countryCodeResultListener.onCountryCodeResolved(countryCode)
                }
            } catch (e: IOException) {
                Logger2.logDebug("CountryCodeProvider - Geocoder failed with the following error: ${e.message}")
                mvpHandler.post {
                    countryCodeResultListener.onCountryCodeFailed()
                }
            }
        }
    }
}
