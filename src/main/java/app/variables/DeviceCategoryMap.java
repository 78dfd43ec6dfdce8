/*
 * Builds once, at class load, a table from each DeviceCategory ordinal to a case number from 1 to
 * 7 for seven named categories; every other ordinal keeps 0.
 */
package app.variables;

import ai.nami.sdk.model.DeviceCategory;

public abstract class DeviceCategoryMap {
    // Maps each DeviceCategory ordinal to its switch case index
    public static final int[] $SwitchMap$ai$nami$sdk$model$DeviceCategory;

    static {
        // Sized to all constants so every ordinal is a valid index; each try lets one constant
        // that is absent at run time fail alone, leaving its slot 0, instead of stopping class
        // initialization.
        int[] mapping = new int[DeviceCategory.values().length];
        try {
            mapping[DeviceCategory.WIFI_SENSOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[DeviceCategory.ALARM_POD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[DeviceCategory.SENSE_POD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[DeviceCategory.CONTACT_SENSOR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[DeviceCategory.MOTION_SENSOR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[DeviceCategory.KEYPAD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[DeviceCategory.WIDAR_SENSOR.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ai$nami$sdk$model$DeviceCategory = mapping;
    }
}
