/*
 * Immutable pair of device id and name, produced by NoiseSettingMapper.
 */
package app.talsaro

data class NoiseSettingPresentable(val deviceId: Int, val name: String) {
    companion object {
    }
}
