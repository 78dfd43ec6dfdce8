/*
 * An abstract device action that carries a device id, name, type, malfunction flag and polling
 * flag, and travels between Android components as a Parcel. Subclasses say through isValueSet
 * whether the action holds a value, and serialize renders the id and type as attribute text. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.businessobject.DeviceTypeEnumForActions;

import java.util.Locale;
import java.util.Objects;

public abstract class BaseAction implements Parcelable {

    protected int mDeviceId;
    protected String mDeviceName;
    protected DeviceTypeEnumForActions mDeviceTypeEnum;
    protected boolean mIsInMalfunction;
    protected boolean mRequiresPolling;

    public BaseAction() {
    }

    /**
     * Sets the malfunction flag to false explicitly; the polling flag keeps Java's default of
     * false.
     */
    public BaseAction(int deviceId, String deviceName, DeviceTypeEnumForActions deviceType) {
        setDeviceId(deviceId);
        setDeviceName(deviceName);
        setDeviceType(deviceType);
        setIsInMalfunction(false);
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(int deviceId) {
        mDeviceId = deviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public DeviceTypeEnumForActions getDeviceType() {
        return mDeviceTypeEnum;
    }

    public void setDeviceType(DeviceTypeEnumForActions deviceType) {
        mDeviceTypeEnum = deviceType;
    }

    public boolean isInMalfunction() {
        return mIsInMalfunction;
    }

    public void setIsInMalfunction(boolean isInMalfunction) {
        mIsInMalfunction = isInMalfunction;
    }

    public boolean requiresPolling() {
        return mRequiresPolling;
    }

    public void setRequiresPolling(boolean requiresPolling) {
        mRequiresPolling = requiresPolling;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, type value, name and malfunction flag, in that order. The polling flag is not
     * written, so a copy rebuilt from the Parcel has it false. The device type must be non-null
     * here because its value is read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getDeviceId());
        dest.writeInt(getDeviceType().getValue());
        dest.writeString(getDeviceName());
        // Parcel has no boolean writer used here, so the flag travels as byte 1 or 0.
        dest.writeByte((byte) (isInMalfunction() ? 1 : 0));
    }

    /**
     * Reads back in the same order writeToParcel wrote: id, type (converted from its int by
     * fromInt), name, then the flag byte, where any nonzero byte means true.
     */
    public BaseAction(Parcel source) {
        mDeviceId = source.readInt();
        mDeviceTypeEnum = DeviceTypeEnumForActions.fromInt(source.readInt());
        mDeviceName = source.readString();
        mIsInMalfunction = source.readByte() != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseAction that = (BaseAction) o;

        if (mDeviceId != that.mDeviceId) return false;
        // Compares the type by identity, which works for enum constants and also lets two null
        // types match.
        if (mDeviceTypeEnum != that.mDeviceTypeEnum) return false;
        if (mIsInMalfunction != that.mIsInMalfunction) return false;
        if (mRequiresPolling != that.mRequiresPolling) return false;
        return Objects.equals(mDeviceName, that.mDeviceName);
    }

    @Override
    public int hashCode() {
        int result = mDeviceId;
        result = 31 * result + (mDeviceName != null ? mDeviceName.hashCode() : 0);
        // Unlike equals, this needs a non-null device type, since it calls getValue.
        result = 31 * result + mDeviceTypeEnum.getValue();
        result = 31 * result + (mIsInMalfunction ? 1 : 0);
        result = 31 * result + (mRequiresPolling ? 1 : 0);
        return result;
    }

    public String serialize() {
        // Locale.US keeps the digits ASCII whatever the device locale; for example, id 12 with
        // type value 3 yields devid="12" dt="3".
        return String.format(Locale.US, "devid=\"%1$d\" dt=\"%2$d\"", mDeviceId, mDeviceTypeEnum.getValue());
    }

    public abstract boolean isValueSet();
}
