/*
 * Forms the shared base for a device action. It holds the target device's id and type, a display
 * label, an icon category and the active and enabled flags, and it gives subclasses value
 * equality, hashing, parceling and an XML attribute fragment. Subclasses must supply hasValue. To
 * extend the parcel layout, a subclass writes its own fields after calling writeToParcel here and
 * reads them after calling the Parcel constructor.
 */
package com.lorvirio.alarmmobile.model.shared.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import alarm.icons.NotificationIcon;
import devices.DeviceType;

import java.util.Locale;
import java.util.Objects;

public abstract class BaseAction implements Parcelable {
    protected String label;
    protected boolean active;
    protected NotificationIcon category;
    protected DeviceType type;
    protected boolean enabled;
    protected int deviceId;


    public BaseAction() {
    }

    /**
     * A newly built action always starts inactive, and enabled keeps its default of false.
     */
    public BaseAction(int deviceId, String label, DeviceType type, NotificationIcon category) {
        setDeviceId(deviceId);
        setLabel(label);
        setType(type);
        setActive(false);
        setCategory(category);
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: id, type value, label, active
     * byte, then category value. Changing either side alone shifts every later read. enabled is
     * not part of this layout, so a copy read from a parcel has enabled set to false.
     */
    public BaseAction(Parcel in) {
        deviceId = in.readInt();
        type = DeviceType.fromValue(in.readInt());
        label = in.readString();
        active = in.readByte() != 0;
        category = NotificationIcon.fromValue(in.readInt());
    }

    public abstract boolean hasValue();

    /**
     * Two actions are equal only if they are the same concrete class and match on device id, type,
     * both flags, category and label. The label test treats two null labels as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseAction that = (BaseAction) o;

        if (deviceId != that.deviceId) return false;
        if (type != that.type) return false;
        if (active != that.active) return false;
        if (enabled != that.enabled) return false;
        if (category != that.category) return false;

        return Objects.equals(this.label, that.label);

    }

    @Override
    public int hashCode() {
        // Hashes the enums by their numeric values and covers the same fields that equals
        // compares, so equal actions always produce equal hashes.
        int result = deviceId;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (type != null ? type.getValue() : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (category != null ? category.getValue() : 0);
        return result;
    }

    public String toXmlAttributes() {
        // Locale.US keeps the digits ASCII. For device 12 whose type value is 3, this yields
        // devid="12" dt="3". type must be set first, or the getValue call throws a
        // NullPointerException.
        return String.format(Locale.US, "devid=\"%1$d\" dt=\"%2$d\"", deviceId, type.getValue());
    }

    public NotificationIcon getCategory() {
        return category;
    }

    public boolean isActive() {
        return active;
    }

    public String getLabel() {
        return label;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public DeviceType getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCategory(NotificationIcon category) {
        this.category = category;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setType(DeviceType type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type and category must be non-null here, because their numeric values are written rather
        // than the objects themselves.
        dest.writeInt(getDeviceId());
        dest.writeInt(getType().getValue());
        dest.writeString(getLabel());
        dest.writeByte((byte) (isActive() ? 1 : 0));
        dest.writeInt(getCategory().getValue());
    }
}
