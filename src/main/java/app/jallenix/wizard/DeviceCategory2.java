/*
 * Converts integer ids to device categories, falling back to UNKNOWN. getLabel supplies each
 * category's text label, which does not always match the constant name.
 */
package app.jallenix.wizard;

public enum DeviceCategory2 {
    UNKNOWN(0),
    SMART_GATEWAY(1),
    ROUTER(2),
    ACCESS_POINT(3);

    private final int mValue;

    DeviceCategory2(int value) {
        mValue = value;
    }

    public static DeviceCategory2 fromId(int id) {

        for (DeviceCategory2 value : DeviceCategory2.values()) {
            if (value.getId() == id) {
                return value;
            }
        }

        return UNKNOWN;
    }

    public String getLabel() {
        switch (this) {
            case SMART_GATEWAY:
                return "SmartGateway";
            case UNKNOWN:
                return "Unknown";
            case ROUTER:
                // ROUTER is labelled "PriorNetwork", so code comparing labels must use that
                // string.
                return "PriorNetwork";
            case ACCESS_POINT:
                return "AccessPoint";
        }

        // Every constant returns inside the switch; this return exists because the compiler does
        // not treat an enum switch as exhaustive.
        return "Unknown";
    }

    public int getId() {
        return mValue;
    }
}
