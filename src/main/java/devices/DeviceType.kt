/*
 * Maps integer device type codes to enum constants so that a stored or received code resolves to a
 * type.
 */
package devices

enum class DeviceType(val value: Int) {
  UNKNOWN(0),
  SECURITY(1),
  LOCKS(2),
  GARAGE_DOOR(3),
  LIGHTS(4),
  THERMOSTATS(5),
  SHADES(6),
  KEYPADS(7),
  PICOS(8),
  WATER(9),
  AUDIO_ZONE(10),
  AUDIO_CONTROLLER(11),
  ACCESS_CONTROL_DOOR(12),
  DOORBELL(13),
  GATE(14);

  companion object {

    /**
     * Built once from each entry's value, so fromValue falls back to UNKNOWN for a code such as 15
     * that has no entry.
     */
    private val valueMap = DeviceType.entries.associateBy(DeviceType::value)
    @JvmStatic
    fun fromValue(type: Int) = valueMap.getOrDefault(type, UNKNOWN)
  }
}
