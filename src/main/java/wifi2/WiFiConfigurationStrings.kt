/*
 * Groups the display text for a Wi-Fi setup flow: a primary and a secondary string for each of
 * four progress stages and four error cases.
 */
package wifi2

/**
 * As a data class, two instances holding the same sixteen strings compare equal and hash alike.
 */
data class WiFiConfigurationStrings(
  val labelScanningPrimary: String,
  val labelScanningSecondary: String,
  val labelSelectingPrimary: String,
  val labelSelectingSecondary: String,
  val labelConnectingPrimary: String,
  val labelConnectingSecondary: String,
  val labelConnectedPrimary: String,
  val labelConnectedSecondary: String,
  val errorNoNetworkFoundPrimary: String,
  val errorNoNetworkFoundSecondary: String,
  val errorDisconnectedPrimary: String,
  val errorDisconnectedSecondary: String,
  val errorConnectedButNoInternetPrimary: String,
  val errorConnectedButNoInternetSecondary: String,
  val errorUnableToConnectToNetworkPrimary: String,
  val errorUnableToConnectToNetworkSecondary: String
)
