/*
 * Lists the Wi-Fi security types, each carrying a string resource id as its value.
 */
package arming3

import app.resources2.R

enum class WifiSecurity(val value: Int) {
    NONE(R.string.none),
    WEP(R.string.wep),
    WPA_WPA2(R.string.wpa_wpa2),
    WPA3(R.string.wpa3);

    companion object Converter {
        private val map = WifiSecurity.entries.associateBy(WifiSecurity::value)
        /**
         * Returns the four resource ids in declaration order, starting with NONE.
         */
        fun getValues() = WifiSecurity.entries.map { it.value }.toList()
    }
}
