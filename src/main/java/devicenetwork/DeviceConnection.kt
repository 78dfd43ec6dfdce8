package devicenetwork

import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.model.NetworkInfo

/**
 * Sealed, so a when-expression over a connection must cover Ethernet, WiFi and Unknown.
 */
sealed class DeviceConnection {
    abstract val deviceName: String

    data class Ethernet(override val deviceName: String) : DeviceConnection()

    data class WiFi(
        override val deviceName: String,
        val networkName: String,
        val frequencyBand: String
    ) : DeviceConnection()

    data class Unknown(override val deviceName: String) : DeviceConnection()

    companion object {
        /**
         * Maps to WiFi for a wireless state and to Ethernet for an ethernet state; a null info or
         * any other state becomes Unknown.
         */
        fun fromNetworkInfo(deviceName: String, networkInfo: NetworkInfo?): DeviceConnection {
            if (networkInfo == null) return Unknown(deviceName)
            return when (networkInfo.connectivityState) {
                // A missing network name or frequency band becomes an empty string, so the WiFi
                // fields are never null.
                NetworkInfo.ConnectivityState.Wireless ->
                    WiFi(
                        deviceName,
                        networkInfo.networkName ?: "",
                        networkInfo.frequencyBand ?: ""
                    )
                NetworkInfo.ConnectivityState.Ethernet -> Ethernet(deviceName)
                else -> Unknown(deviceName)
            }
        }
    }
}
