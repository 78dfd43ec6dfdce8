/*
 * Maps integer advertising codes to modes, falling back to UNKNOWN for unmatched values.
 */
package app.bluetooth2

enum class AdvertisingMode(val value: Int) {
  UNKNOWN(0),
  ADVERTISING(1);

  companion object {
    fun fromValue(value: Int): AdvertisingMode {
      return entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
  }
}
