/*
 * Lists security modes by code, with desc naming each mode. The entry names repeat
 * WifiNetworkType's, so match on value or desc.
 */
package wifi

enum class WifiSecurityType(val value: Int, val desc: String) {
    ETHERNET(0, "Open"),
    DEFAULT(1, "WEP"),
    PRIMARY2_4G(2, "WPA"),
    PRIMARY5G(3, "WPA2-Personal"),
    GUEST2_4G(4, "WPA 2 Enterprise"),
    GUEST5G(5, "WPA3-Personal Transition Mode"),
    SECURITY2_4G(6, "WPA 3 Enterprise"),
    UNKNOWN(-1, "Unknown"),
    ;

    companion object {
        /**
         * Searches entries in order: 3 gives PRIMARY5G (WPA2-Personal), and 7 or any other
         * unlisted code gives UNKNOWN.
         */
        fun fromValue(value: Int): WifiSecurityType {
            return entries.find { it.value == value } ?: UNKNOWN
        }
    }
}
