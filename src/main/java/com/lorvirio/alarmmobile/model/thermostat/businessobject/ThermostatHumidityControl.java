/*
 * Builds an editable model of a thermostat's humidity control from a settings response and passes
 * it between Android components as a Parcelable. The constructor copies the device's capabilities
 * and setpoint ranges. It then checks the current humidify and dehumidify setpoints against those
 * ranges and uses them to seed the editable min and max humidity and the mode flags. The final
 * limit and snapshot fields keep those starting values. needsHumidify and needsDehumidify work out
 * which mode applies from the flags and capabilities.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatSettingsResponse;

public class ThermostatHumidityControl implements Parcelable{
    /**
     * minHumidityLimit is the humidify setpoint and maxHumidityLimit is the dehumidify setpoint,
     * each after clampOrDefault, and both stay fixed for the life of the object.
     */
    private final int minHumidityLimit;
    private final int maxHumidityLimit;
    /**
     * The max humidity range comes from the dehumidify setpoint bounds and the min humidity range
     * from the humidify bounds, as the constructor assigns them.
     */
    private final int maxHumidityLowerBound;
    private final int maxHumidityUpperBound;
    private final int minHumidityLowerBound;
    private final int minHumidityUpperBound;

    private final boolean humidifyAvailable;
    private final boolean dehumidifyAvailable;
    private final boolean humidityControlEnabled;
    private final boolean humidifyingSnapshot;
    private final boolean dehumidifyingSnapshot;

    private boolean humidifying;
    private boolean dehumidifying;
    private boolean active;
    private boolean overrideActive;

    private int minHumidity;
    private int maxHumidity;

    public boolean isActive() {
        return active;
    }

    public boolean needsHumidify() {
        // True when the humidify setpoint is on, or when control is active on a device that can
        // only humidify. On a device with both modes, only the humidifying flag counts. For
        // example, with humidifying false on a humidify-only device and active true, the result is
        // true.
        return humidifying || (humidifyAvailable && !dehumidifyAvailable && active);
    }

    public boolean needsDehumidify() {
        // Works the same way as needsHumidify, but for a device that can only dehumidify.
        return dehumidifying || (!humidifyAvailable && dehumidifyAvailable && active);
    }

    public int getMinHumidity() {
        return minHumidity;
    }

    public int getMaxHumidity() {
        return maxHumidity;
    }

    public boolean isOverrideActive() {
        return overrideActive;
    }

    /**
     * Expects getThermostatSettingsItem to return a non-null item, because it is dereferenced for
     * every field.
     */
    public ThermostatHumidityControl(GetThermostatSettingsResponse response) {
        humidifyAvailable = response.getThermostatSettingsItem().getSupportsHumidifierMode();
        dehumidifyAvailable = response.getThermostatSettingsItem().getSupportsDehumidifierMode();
        humidityControlEnabled = response.getThermostatSettingsItem().getHumidityControlEnabled();

        humidifying = response.getThermostatSettingsItem().isHumidifySetpointEnabled();
        dehumidifying = response.getThermostatSettingsItem().isDehumidifySetpointEnabled();
        // Control counts as active only if it is enabled on the device and at least one setpoint
        // is turned on.
        active = response.getThermostatSettingsItem().getHumidityControlEnabled() && (dehumidifying || humidifying);

        maxHumidityLowerBound = response.getThermostatSettingsItem().getMinDehumidifySetpoint();
        maxHumidityUpperBound = response.getThermostatSettingsItem().getMaxDehumidifySetpoint();
        minHumidityLowerBound = response.getThermostatSettingsItem().getMinHumidifySetpoint();
        minHumidityUpperBound = response.getThermostatSettingsItem().getMaxHumidifySetpoint();

        // Replaces an out-of-range setpoint with 20 for humidify and 70 for dehumidify. The
        // default itself is not checked against the bounds.
        minHumidityLimit = clampOrDefault(response.getThermostatSettingsItem().getHumidifySetpoint(), minHumidityLowerBound, minHumidityUpperBound, 20);
        maxHumidityLimit = clampOrDefault(response.getThermostatSettingsItem().getDehumidifySetpoint(), maxHumidityLowerBound, maxHumidityUpperBound, 70);

        // The editable values start equal to the checked limits.
        minHumidity = minHumidityLimit;
        maxHumidity = maxHumidityLimit;

        // The snapshots keep the mode flags as first read; unlike humidifying and dehumidifying,
        // they are final.
        humidifyingSnapshot = humidifying;
        dehumidifyingSnapshot = dehumidifying;
    }

    /**
     * Does not clamp. With min 30 and max 80, an input of 85 returns defaultValue rather than 80.
     * Inputs of 30 and 80 pass unchanged, because both bounds are inclusive.
     */
    private int clampOrDefault(int actual, int min, int max, int defaultValue){
        if(actual < min || actual > max) {
            return defaultValue;
        } else {
            return actual;
        }
    }

    /**
     * Reads 17 ints in the same order writeToParcel writes them, with booleans stored as 1 or 0.
     * Reordering one side alone corrupts every later field.
     */
    private ThermostatHumidityControl(Parcel in){
        minHumidityLimit = in.readInt();
        maxHumidityLimit = in.readInt();

        humidifyingSnapshot = in.readInt() == 1;
        dehumidifyingSnapshot = in.readInt() == 1;

        minHumidity = in.readInt();
        maxHumidity = in.readInt();

        active = in.readInt() == 1;
        dehumidifying = in.readInt() == 1;
        humidifying = in.readInt() == 1;

        humidifyAvailable = in.readInt() == 1;
        dehumidifyAvailable = in.readInt() == 1;

        humidityControlEnabled = in.readInt() == 1;
        overrideActive = in.readInt() == 1;

        maxHumidityLowerBound = in.readInt();
        maxHumidityUpperBound = in.readInt();
        minHumidityLowerBound = in.readInt();
        minHumidityUpperBound = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the parcel layout and must stay in step with the Parcel
        // constructor.
        dest.writeInt(minHumidityLimit);
        dest.writeInt(maxHumidityLimit);
        dest.writeInt(humidifyingSnapshot ? 1 : 0);
        dest.writeInt(dehumidifyingSnapshot ? 1 : 0);
        dest.writeInt(minHumidity);
        dest.writeInt(maxHumidity);
        dest.writeInt(active ? 1 : 0);
        dest.writeInt(dehumidifying ? 1 : 0);
        dest.writeInt(humidifying ? 1 : 0);
        dest.writeInt(humidifyAvailable ? 1 : 0);
        dest.writeInt(dehumidifyAvailable ? 1 : 0);

        dest.writeInt(humidityControlEnabled ? 1 : 0);
        dest.writeInt(overrideActive ? 1 : 0);

        dest.writeInt(maxHumidityLowerBound);
        dest.writeInt(maxHumidityUpperBound);
        dest.writeInt(minHumidityLowerBound);
        dest.writeInt(minHumidityUpperBound);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public ThermostatHumidityControl createFromParcel(Parcel source) {
            return new ThermostatHumidityControl(source);
        }

        @Override
        public ThermostatHumidityControl[] newArray(int size) {
            return new ThermostatHumidityControl[size];
        }
    };
}
