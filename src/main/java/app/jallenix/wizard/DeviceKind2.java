/*
 * Converts integer ids to device kinds and back. Any id without a matching kind resolves to
 * ADC_CAMERA.
 */
package app.jallenix.wizard;

public enum DeviceKind2 {
    ADC_CAMERA(0),
    DOORBELL(1),
    SVR(2);

    private final int mValue;

    DeviceKind2(int value) {
        mValue = value;
    }

    /**
     * For example, fromId(3) finds no match and returns ADC_CAMERA.
     */
    public static DeviceKind2 fromId(int id) {

        for (DeviceKind2 value : DeviceKind2.values()) {
            if (value.getId() == id) {
                return value;
            }
        }

        return ADC_CAMERA;
    }

    public int getId() {
        return mValue;
    }
}
