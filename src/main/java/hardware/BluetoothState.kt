/*
 * Lists the Bluetooth hardware states: unsupported, on or off.
 */
package hardware

enum class BluetoothState {
    NOT_SUPPORTED,
    TURNED_ON,
    TURNED_OFF
}
