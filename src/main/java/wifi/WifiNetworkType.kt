/*
 * Lists network type codes by role and by 2.4G or 5G band. Code 0 is ETHERNET, while UNKNOWN uses
 * 255.
 */
package wifi

enum class WifiNetworkType(val value: Int, private val desc: String) {
    ETHERNET(0, "Ethernet"),
    DEFAULT(1, "Default"),
    PRIMARY2_4G(2, "Primary 2.4G"),
    PRIMARY5G(3, "Primary 5G"),
    GUEST2_4G(4, "Guest 2.4G"),
    GUEST5G(5, "Guest 5G"),
    SECURITY2_4G(6, "Security 2.4G"),
    SECURITY5G(7, "Security 5G"),
    UNKNOWN(255, "Unknown"),
    ;

    companion object
}
