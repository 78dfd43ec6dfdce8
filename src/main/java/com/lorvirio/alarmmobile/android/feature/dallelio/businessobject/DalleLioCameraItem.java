/*
 * Parcelable value object for one camera: a name, a numeric id and three flags for recording, live
 * and motion enabled. writeToParcel and the protected Parcel constructor must handle the fields in
 * the same order: id, name, then the three flags as single bytes. equals and hashCode both use all
 * five fields, so the two stay consistent.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * This class holds info for a single image sensor camera
 */
public class DalleLioCameraItem implements Parcelable {

    /**
     * May be null: equals compares it with Objects.equals, and hashCode uses 0 for a null name.
     */
    private String cameraName;
    private int cameraId;
    private boolean recording;
    private boolean live;
    private boolean motionEnabled;

    public DalleLioCameraItem(){}

    public String getCameraName()
    {
        return cameraName;
    }

    public int getCameraId()
    {
        return cameraId;
    }

    public void setCameraName(String cameraName)
    {
        this.cameraName = cameraName;
    }

    public void setCameraId(int cameraId)
    {
        this.cameraId = cameraId;
    }

    @Override
    public int describeContents()
    {
        // 0 declares that the parcelled contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DalleLioCameraItem that = (DalleLioCameraItem) o;
        // Two items with null names and equal id and flags are equal, because Objects.equals
        // treats two nulls as equal.
        return cameraId == that.cameraId &&
                recording == that.recording &&
                live == that.live &&
                motionEnabled == that.motionEnabled &&
                Objects.equals(cameraName, that.cameraName);
    }

    public void setMotionEnabled(boolean motionEnabled) {
        this.motionEnabled = motionEnabled;
    }
    public void setLive(boolean live) {
        this.live = live;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with multiplier 31; id 3, null name and all flags false
        // give 3, 93, 2883, 89373, 2770563.
        int result = cameraId;
        result = 31 * result + (cameraName != null ? cameraName.hashCode() : 0);
        result = 31 * result + (recording ? 1 : 0);
        result = 31 * result + (live ? 1 : 0);
        result = 31 * result + (motionEnabled ? 1 : 0);
        return result;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean isMotionEnabled() {
        return motionEnabled;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isRecording() {
        return recording;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order requires the same change in the Parcel constructor, or the fields
        // unparcel into the wrong places.
        dest.writeInt(this.getCameraId());
        dest.writeString(this.getCameraName());
        dest.writeByte(this.recording ? (byte) 1 : (byte) 0);
        dest.writeByte(this.live ? (byte) 1 : (byte) 0);
        dest.writeByte(this.motionEnabled ? (byte) 1 : (byte) 0);

    }

    protected DalleLioCameraItem(Parcel in) {
        this.setCameraId(in.readInt());
        this.setCameraName(in.readString());
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        this.setRecording(in.readByte() != 0);
        this.setLive(in.readByte() != 0);
        this.setMotionEnabled(in.readByte() != 0);
    }

    /**
     * The Android Parcelable mechanism looks up this static field to rebuild items; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<DalleLioCameraItem> CREATOR = new Creator<DalleLioCameraItem>() {
        public DalleLioCameraItem createFromParcel(Parcel source) {
            return new DalleLioCameraItem(source);
        }

        public DalleLioCameraItem[] newArray(int size) {
            return new DalleLioCameraItem[size];
        }
    };
}
