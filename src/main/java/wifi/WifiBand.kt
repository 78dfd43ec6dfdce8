/*
 * Maps Wi-Fi band codes 0–3 to entries; code 3 covers both bands.
 */
package wifi

enum class WifiBand(val value: Int, private val desc: String) {
    UNKNOWN(0, "Unknown"),
    TWOFOURGHZ(1, "2.4GHz"),
    FIVEGHZ(2, "5GHz"),
    DUALBAND(3, "2.4GHz, 5GHz"),
    ;

    companion object
}
