/*
 * Answers connectivity questions from the capabilities of the system's active network, read
 * through the application context's ConnectivityManager.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkStateHelper {
    @JvmStatic
    fun getActiveNetworkCapabilities(context: Context): NetworkCapabilities? {
        val systemService =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
        val connectivityManager = systemService as ConnectivityManager
        // Yields null when there is no active network, which the two checks below read as no
        // network and no Wi-Fi.
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    }

    @JvmStatic
    fun hasNetwork(context: Context) = getActiveNetworkCapabilities(context.applicationContext) != null

    @JvmStatic
    fun hasWifiTransport(context: Context) =
        getActiveNetworkCapabilities(context.applicationContext)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
}
