/*
 * Converts stored integer ids to device brands and back. An id with no matching brand is logged
 * and mapped to ADC.
 */
package app.jallenix.wizard;

import app.util4.Logger2;

public enum DeviceBrand {
    ADC(0),
    PANASONIC(1),
    SKYBELL(2),
    LG(3),
    HIKVISION(4),
    LITEON(5),
    SAMSUNG(6),
    SERCOMM(7),
    CHICONY(9),
    FUSION(10);


    private final int mValue;

    DeviceBrand(int value) {
        mValue = value;
    }

    public static DeviceBrand fromId(int id) {

        for (DeviceBrand value : DeviceBrand.values()) {
            if (value.getId() == id) {
                return value;
            }
        }

        // Id 8 is not assigned to any brand, so fromId(8) reaches this line, logs, and returns
        // ADC.
        Logger2.logDebug("Unknown device type id: " + id);
        return ADC;
    }

    public int getId() {
        return mValue;
    }
}
