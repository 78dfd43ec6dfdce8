/*
 * Holds a thermostat's humidity settings taken from a settings response, keeping both a snapshot
 * of the loaded values and working copies that the user can edit. Setpoints reported outside their
 * min/max range are replaced with fixed fallbacks when the object is built, and
 * resetSetpointsToInitialValues later restores the working setpoints and their enabled flags from
 * that snapshot. The enabled-state getters combine the per-setpoint flags with the device's
 * humidify and dehumidify capabilities. Parcelable support writes seventeen ints in a fixed order,
 * which the Parcel constructor reads back in the same order.
 */
package com.lorvirio.alarmmobile.android.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatSettingsResponse;

public class ThermostatHumidityControl implements Parcelable
{
    /**
     * Snapshot values used only by resetSetpointsToInitialValues.
     */
    private int mInitHumidifySetpoint, mInitDehumidifySetpoint;
    private boolean mInitHumidifySetpointEnabled, mInitDehumidifySetpointEnabled;
    private int mHumidifySetpoint, mDehumidifySetpoint;
    private boolean mHumidityControlEnabled;
    /**
     * Maximum tracks the dehumidify setpoint and Minimum tracks the humidify setpoint, as the
     * constructor assignments show.
     */
    private boolean mHumidityMaximumEnabled, mHumidityMinimumEnabled;
    private boolean mSupportsHumidify, mSupportsDehumidify;
    /**
     * Changes only through its setter; reset leaves it as it is.
     */
    private boolean mChangedHumidityValues;
    private boolean mUsesAcDehumidification;
    private int mMinDehumidifySetpoint, mMaxDehumidifySetpoint;
    private int mMinHumidifySetpoint, mMaxHumidifySetpoint;

    public ThermostatHumidityControl(final GetThermostatSettingsResponse getThermostatSettingsResponse)
    {
        mSupportsHumidify = getThermostatSettingsResponse.getThermostatSettingsItem().getSupportsHumidifierMode();
        mSupportsDehumidify = getThermostatSettingsResponse.getThermostatSettingsItem().getSupportsDehumidifierMode();
        mUsesAcDehumidification = getThermostatSettingsResponse.getThermostatSettingsItem().usesAcDehumidifier();

        mHumidityMinimumEnabled = getThermostatSettingsResponse.getThermostatSettingsItem().isHumidifySetpointEnabled();
        mHumidityMaximumEnabled = getThermostatSettingsResponse.getThermostatSettingsItem().isDehumidifySetpointEnabled();

        // The control counts as enabled only when the device reports it on and at least one
        // setpoint is enabled. For example, with the control reported on but both setpoint flags
        // false, it becomes false.
        if (getThermostatSettingsResponse.getThermostatSettingsItem().getHumidityControlEnabled())
        {
            mHumidityControlEnabled = mHumidityMaximumEnabled || mHumidityMinimumEnabled;
        }
        else
        {
            mHumidityControlEnabled = false;
        }

        mMinDehumidifySetpoint = getThermostatSettingsResponse.getThermostatSettingsItem().getMinDehumidifySetpoint();
        mMaxDehumidifySetpoint = getThermostatSettingsResponse.getThermostatSettingsItem().getMaxDehumidifySetpoint();
        mMinHumidifySetpoint = getThermostatSettingsResponse.getThermostatSettingsItem().getMinHumidifySetpoint();
        mMaxHumidifySetpoint = getThermostatSettingsResponse.getThermostatSettingsItem().getMaxHumidifySetpoint();

        // The fallbacks of 20 and 70 are not checked against the range themselves. For example,
        // with a dehumidify range of 10..60 and a reported value of 75, the result is 70, which
        // still lies above the maximum.
        mInitHumidifySetpoint = ensureValueInBounds(getThermostatSettingsResponse.getThermostatSettingsItem().getHumidifySetpoint(), mMinHumidifySetpoint, mMaxHumidifySetpoint, 20);
        mInitDehumidifySetpoint = ensureValueInBounds(getThermostatSettingsResponse.getThermostatSettingsItem().getDehumidifySetpoint(), mMinDehumidifySetpoint, mMaxDehumidifySetpoint, 70);

        mHumidifySetpoint = mInitHumidifySetpoint;
        mDehumidifySetpoint = mInitDehumidifySetpoint;

        mInitHumidifySetpointEnabled = mHumidityMinimumEnabled;
        mInitDehumidifySetpointEnabled = mHumidityMaximumEnabled;
    }

    /**
     * Both bounds are inclusive. For a range of 10..60, a value of 60 is kept and 61 returns the
     * backup value.
     */
    private int ensureValueInBounds(final int pCheckValue, final int pRangeLowerBound, final int pRangeUpperBound, final int pBackupValue)
    {
        if (pCheckValue < pRangeLowerBound || pCheckValue > pRangeUpperBound)
        {
            return pBackupValue;
        }
        return pCheckValue;
    }

    public void resetSetpointsToInitialValues()
    {
        mHumidifySetpoint = mInitHumidifySetpoint;
        mDehumidifySetpoint = mInitDehumidifySetpoint;
        // Only the setpoints and their two flags are restored; mHumidityControlEnabled and
        // mChangedHumidityValues keep their current values.
        mHumidityMinimumEnabled = mInitHumidifySetpointEnabled;
        mHumidityMaximumEnabled = mInitDehumidifySetpointEnabled;
    }

    //////////////////////////////////////////////////////
    // Parcelable implementation
    //////////////////////////////////////////////////////
    @Override
    public int describeContents()
    {
        // The object holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pParcel, final int flags)
    {
        // The write order must match the Parcel constructor exactly, because fields are read back
        // by position; booleans travel as 1 or 0.
        pParcel.writeInt(mInitHumidifySetpoint);
        pParcel.writeInt(mInitDehumidifySetpoint);
        pParcel.writeInt(mInitHumidifySetpointEnabled ? 1 : 0);
        pParcel.writeInt(mInitDehumidifySetpointEnabled ? 1 : 0);
        pParcel.writeInt(mHumidifySetpoint);
        pParcel.writeInt(mDehumidifySetpoint);
        pParcel.writeInt(mHumidityControlEnabled ? 1 : 0);
        pParcel.writeInt(mHumidityMaximumEnabled ? 1 : 0);
        pParcel.writeInt(mHumidityMinimumEnabled ? 1 : 0);
        pParcel.writeInt(mSupportsHumidify ? 1 : 0);
        pParcel.writeInt(mSupportsDehumidify ? 1 : 0);
        pParcel.writeInt(mUsesAcDehumidification ? 1 : 0);
        pParcel.writeInt(mChangedHumidityValues ? 1 : 0);
        pParcel.writeInt(mMinDehumidifySetpoint);
        pParcel.writeInt(mMaxDehumidifySetpoint);
        pParcel.writeInt(mMinHumidifySetpoint);
        pParcel.writeInt(mMaxHumidifySetpoint);
    }

    private ThermostatHumidityControl(Parcel in)
    {
        mInitHumidifySetpoint = in.readInt();
        mInitDehumidifySetpoint = in.readInt();
        // Any stored value other than 1 is read back as false.
        mInitHumidifySetpointEnabled = in.readInt() == 1;
        mInitDehumidifySetpointEnabled = in.readInt() == 1;
        mHumidifySetpoint = in.readInt();
        mDehumidifySetpoint = in.readInt();
        mHumidityControlEnabled = in.readInt() == 1;
        mHumidityMaximumEnabled = in.readInt() == 1;
        mHumidityMinimumEnabled = in.readInt() == 1;
        mSupportsHumidify = in.readInt() == 1;
        mSupportsDehumidify = in.readInt() == 1;
        mUsesAcDehumidification = in.readInt() == 1;
        mChangedHumidityValues = in.readInt() == 1;
        mMinDehumidifySetpoint = in.readInt();
        mMaxDehumidifySetpoint = in.readInt();
        mMinHumidifySetpoint = in.readInt();
        mMaxHumidifySetpoint = in.readInt();
    }

    /**
     * Rebuilds instances through the private Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
    {
        public ThermostatHumidityControl createFromParcel(Parcel in)
        {
            return new ThermostatHumidityControl(in);
        }

        public ThermostatHumidityControl[] newArray(int size)
        {
            return new ThermostatHumidityControl[size];
        }
    };


    /////////////////////////////////////////////////////////////
    // Getters/Setter
    /////////////////////////////////////////////////////////////
    public boolean isHumidityControlEnabled()
    {
        return mHumidityControlEnabled;
    }

    public void setIsEnabled(final boolean pIsEnabled)
    {
        // Overrides the master flag without touching either per-setpoint flag.
        mHumidityControlEnabled = pIsEnabled;
    }

    public int getHumidifySetpoint()
    {
        return mHumidifySetpoint;
    }

    public void setHumidifySetpoint(final int pSetpoint)
    {
        // Stores the value as given; the min/max range is applied only in the constructor.
        mHumidifySetpoint = pSetpoint;
    }

    public int getDehumidifySetpoint()
    {
        return mDehumidifySetpoint;
    }

    public void setDehumidifySetpoint(final int pSetpoint)
    {
        mDehumidifySetpoint = pSetpoint;
    }

    public boolean supportsHumidificationAndDehumidification()
    {
        // Both capability flags come straight from the response and are not changed by any shown
        // method.
        return mSupportsHumidify && mSupportsDehumidify;
    }

    public boolean supportsHumidificationOnly()
    {
        return mSupportsHumidify && !mSupportsDehumidify;
    }

    public boolean getHumidifySetpointEnabled()
    {
        // The humidify setpoint counts as enabled if its own flag is set, or if the device can
        // only humidify and the master flag is on. For example, on a humidify-only device with the
        // flag false and control enabled, this returns true.
        return mHumidityMinimumEnabled || (supportsHumidificationOnly() && mHumidityControlEnabled);
    }

    public boolean getDehumidifySetpointEnabled()
    {
        // Mirrors the humidify rule for devices that can only dehumidify.
        return mHumidityMaximumEnabled || (!mSupportsHumidify && mSupportsDehumidify && mHumidityControlEnabled);
    }

    public void setHumidityValuesChanged(boolean pChanged)
    {
        mChangedHumidityValues = pChanged;
    }

    public boolean getHumidityValuesChanged()
    {
        return mChangedHumidityValues;
    }

    public void setHumidifyEnabled(boolean pNewHumidifyEnabled)
    {
        mHumidityMinimumEnabled = pNewHumidifyEnabled;
    }

    public void setDehumidifyEnabled(boolean pNewDehumidifyEnabled)
    {
        mHumidityMaximumEnabled = pNewDehumidifyEnabled;
    }

    public boolean shouldShowDehumidificationNote()
    {
        // The note is shown when the device supports both modes or uses AC dehumidification.
        return supportsHumidificationAndDehumidification() || mUsesAcDehumidification;
    }

    public int getMinHumidifySetpoint()
    {
        return mMinHumidifySetpoint;
    }

    public int getMaxDehumidifySetpoint()
    {
        return mMaxDehumidifySetpoint;
    }

    public int getMinDehumidifySetpoint()
    {
        return mMinDehumidifySetpoint;
    }

    public int getMaxHumidifySetpoint()
    {
        return mMaxHumidifySetpoint;
    }
}
