package bluetooth

/**
 * Represents the available states of Bluetooth adapter.
 */
enum class BluetoothAvailability {
  /**
   * The state checker also maps any failure while querying the adapter to this value.
   */
  BT_NOT_SUPPORTED,
  BT_NOT_ENABLED,
  BT_AVAILABLE,
}
