/*
 * Bundles label texts for a network details view: seven field labels and three heading strings,
 * all non-null.
 */
package wifi2

data class WiFiNetworkDetailsStrings(
  val linkSpeedLabel: String,
  val securityLabel: String,
  val ipv4AddressLabel: String,
  val ipv6AddressLabel: String,
  val macAddressLabel: String,
  val gatewayLabel: String,
  val dnsLabel: String,
  val headingMacAddress: String,
  val headingGatewayMacAddress: String,
  val headingGatewayNetmask: String
)
