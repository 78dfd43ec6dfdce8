package ai.nami.sdk.pairing.ui.screens.connectwifi.fail

/**
 * The Wi-Fi setup screen that a failed connection retries from; carried in routes by its name.
 */
enum class ConnectWifiFailScreen {
    ScanWifiNetworksScreen,
    AddAnotherWifiNetwork,
    EnterWifiPasswordScreen,
    Unknown;

    companion object {
        /** The screen with this exact name, or null for any other name. */
        fun fromName(name: String): ConnectWifiFailScreen? = entries.firstOrNull { it.name == name }
    }
}
