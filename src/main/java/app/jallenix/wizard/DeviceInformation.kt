/*
 * Device details whose defaults are empty strings, install method -1 and false flags; only
 * wifiInfo can be changed after construction, and it starts as null.
 */
package app.jallenix.wizard

data class DeviceInformation (
    val deviceName: String = "",
    val deviceModel: String = "",
    val installMethod: Int = -1,
    val pointToStaging: Boolean = false,
    val includeStaticNetworkInfo: Boolean = false,
    var wifiInfo: Triple<String, String, String>? = null
)
