/*
 * Maps stored integer ids to connection modes and back. It also reports whether a mode is web
 * compatible, which is true for every mode except BLE_MODE.
 */
package app.jallenix.wizard;

public enum ConnectionMode {
    AP_MODE(0),
    BLE_MODE(1),
    VPN_MODE(2);

    private final int mValue;

    ConnectionMode(int value) {
        mValue = value;
    }

    public static ConnectionMode fromId(int id) {

        for (ConnectionMode value : ConnectionMode.values()) {
            if (value.getId() == id) {
                return value;
            }
        }

        // Ids with no matching mode, such as 7, yield AP_MODE rather than null or an exception.
        return AP_MODE;
    }

    public int getId() {
        return mValue;
    }

    public boolean isWebCompatible() {
        switch (this) {
            case BLE_MODE:
                return false;
            case AP_MODE:
            case VPN_MODE:
            default:
                return true;

        }
    }
}
