package video.torridex.wifi

/**
 * The Wi-Fi band, identified by a backend value and a camera value.
 */
enum class WifiSecurityMode(val backendValue: Int, private val cameraValue: String) {
    /**
     * No band.
     */
    None(0, ""),

    /**
     * The 2.4 GHz band.
     */
    TwoPointFourGHz(1, "2.4G"),

    /**
     * The 5 GHz band.
     */
    FiveGHz(2, "5G");

    companion object {
        /**
         * Get the [WifiSecurityMode] for a specific backend value.
         * @param value The backend value.
         * @return The chosen [WifiSecurityMode]. Defaults to [None].
         */
        fun fromBackendValue(value: Int): WifiSecurityMode {
            // Unknown backend values, such as 3 or -1, fall back to None instead of throwing.
            return entries.find { it.backendValue == value }
                ?: None
        }

        /**
         * Get the [WifiSecurityMode] for a specific camera string value.
         * @param value The camera value.
         * @return The chosen [WifiSecurityMode]. Defaults to [None].
         */
        fun fromCameraValue(value: String): WifiSecurityMode {
            // Exact, case-sensitive match: "5g" or "5 GHz" yield None.
            return entries.find { it.cameraValue == value }
                ?: None
        }
    }
}
