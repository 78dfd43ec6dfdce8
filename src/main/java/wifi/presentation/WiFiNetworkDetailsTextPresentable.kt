/*
 * A label and value pair for network detail text; it implements no Presentable.
 */
package wifi.presentation

data class WiFiNetworkDetailsTextPresentable(
    val label: String,
    val value: String
)
