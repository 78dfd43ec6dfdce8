/*
 * Carries the state of one audio zone (power, mute, volume limits, brightness, timeout, name,
 * malfunction flag and last update time) and lets it pass between Android components as a
 * Parcelable. Fields are filled through setters after the no-arg constructor. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, and CREATOR links that
 * constructor to the framework. equals and hashCode cover all nineteen fields, so two items are
 * equal only when every value matches.
 */
package com.lorvirio.alarmmobile.model.audio.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

/**
 * Parcelable model of one audio zone of a controller device, as read by AudioZoneItemParser.
 */
public class AudioZoneItem implements Parcelable {

    /**
     * After the no-arg constructor, ints are 0, booleans false, and the strings and date null; the
     * setters store values as given, with no range checks, so for example a volume above
     * mMaxVolume is kept unchanged.
     */
    private int mDeviceId;
    private int mControllerDeviceId;
    private boolean mPower;
    private boolean mMute;
    /**
     * Has a setter but no getter in this class; like several fields below, it is still parceled
     * and still takes part in equals and hashCode.
     */
    private String mRemoteZoneId;
    private String mRemoteSourceId;
    private boolean mDnd;
    private int mVolume;
    private int mMaxVolume;
    private int mTurnOnVolume;
    private boolean mMono;
    private int mBrightness;
    private int mIndicatorBrightness;
    private int mInactivityTimeout;
    private boolean mSupportsOnOffToggle;
    private String mName;
    private Date mLastUpdatedDate;
    private boolean mIsInMalfunction;
    private boolean mIsVolumeFixed;

    public AudioZoneItem() { }

    public int getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(int deviceId) {
        mDeviceId = deviceId;
    }

    public int getControllerDeviceId() {
        return mControllerDeviceId;
    }

    public void setControllerDeviceId(int controllerDeviceId) {
        mControllerDeviceId = controllerDeviceId;
    }

    public boolean isPowered() {
        return mPower;
    }

    public void setPower(boolean power) {
        mPower = power;
    }

    public boolean isMuted() {
        return mMute;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setRemoteZoneId(String remoteZoneId) {
        mRemoteZoneId = remoteZoneId;
    }

    public String getRemoteSourceId() {
        return mRemoteSourceId;
    }

    public void setRemoteSourceId(String remoteSourceId) {
        mRemoteSourceId = remoteSourceId;
    }

    public void setDnd(boolean dnd) {
        mDnd = dnd;
    }

    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int volume) {
        mVolume = volume;
    }

    public void setMaxVolume(int maxVolume) {
        mMaxVolume = maxVolume;
    }

    public int getTurnOnVolume() {
        return mTurnOnVolume;
    }

    public void setTurnOnVolume(int turnOnVolume) {
        mTurnOnVolume = turnOnVolume;
    }

    public void setMono(boolean mono) {
        mMono = mono;
    }

    public void setBrightness(int brightness) {
        mBrightness = brightness;
    }

    public void setIndicatorBrightness(int indicatorBrightness) {
        mIndicatorBrightness = indicatorBrightness;
    }

    public void setInactivityTimeout(int inactivityTimeout) {
        mInactivityTimeout = inactivityTimeout;
    }

    public void setSupportsOnOffToggle(boolean supportsOnOffToggle) {
        mSupportsOnOffToggle = supportsOnOffToggle;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setLastUpdatedDate(Date lastUpdatedDate) {
        mLastUpdatedDate = lastUpdatedDate;
    }

    public boolean isInMalfunction() {
        return mIsInMalfunction;
    }

    public void setIsInMalfunction(boolean isInMalfunction) {
        mIsInMalfunction = isInMalfunction;
    }

    public boolean isVolumeFixed() {
        return mIsVolumeFixed;
    }

    public void setIsVolumeFixed(boolean isVolumeFixed) {
        mIsVolumeFixed = isVolumeFixed;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the parcel order, and the Parcel constructor reads by position. Adding or moving
        // a field means changing both methods the same way, or every later field is read from the
        // wrong bytes.
        dest.writeInt(mDeviceId);
        dest.writeInt(mControllerDeviceId);
        // Booleans are written as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (mPower ? 1 : 0));
        dest.writeByte((byte) (mMute ? 1 : 0));
        // writeString accepts null and readString returns null for it, so null ids and names come
        // back as null.
        dest.writeString(mRemoteZoneId);
        dest.writeString(mRemoteSourceId);
        dest.writeByte((byte) (mDnd ? 1 : 0));
        dest.writeInt(mVolume);
        dest.writeInt(mMaxVolume);
        dest.writeInt(mTurnOnVolume);
        dest.writeByte((byte) (mMono ? 1 : 0));
        dest.writeInt(mBrightness);
        dest.writeInt(mIndicatorBrightness);
        dest.writeInt(mInactivityTimeout);
        dest.writeByte((byte) (mSupportsOnOffToggle ? 1 : 0));
        dest.writeString(mName);
        // A Date is sent as its millisecond time, with -1 standing for null; the reader maps -1
        // back to null, so a Date whose getTime() is exactly -1 also comes back as null.
        dest.writeLong(mLastUpdatedDate != null ? mLastUpdatedDate.getTime() : -1L);
        dest.writeByte((byte) (mIsInMalfunction ? 1 : 0));
        dest.writeByte((byte) (mIsVolumeFixed ? 1 : 0));
    }

    /**
     * Protected constructor used by CREATOR; it must mirror writeToParcel field by field,
     * including the two strings between mMute and mDnd.
     */
    protected AudioZoneItem(Parcel in) {
        mDeviceId = in.readInt();
        mControllerDeviceId = in.readInt();
        mPower = in.readByte() != 0;
        mMute = in.readByte() != 0;
        mRemoteZoneId = in.readString();
        mRemoteSourceId = in.readString();
        mDnd = in.readByte() != 0;
        mVolume = in.readInt();
        mMaxVolume = in.readInt();
        mTurnOnVolume = in.readInt();
        mMono = in.readByte() != 0;
        mBrightness = in.readInt();
        mIndicatorBrightness = in.readInt();
        mInactivityTimeout = in.readInt();
        mSupportsOnOffToggle = in.readByte() != 0;
        mName = in.readString();
        long time = in.readLong();
        // Reverses the -1 marker written for a null date; any other value becomes a new Date with
        // that millisecond time.
        mLastUpdatedDate = time == -1L ? null : new Date(time);
        mIsInMalfunction = in.readByte() != 0;
        mIsVolumeFixed = in.readByte() != 0;
    }

    /**
     * Static field that Parcelable requires; createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates an array of nulls.
     */
    public static final Creator<AudioZoneItem> CREATOR = new Creator<AudioZoneItem>() {
        @Override
        public AudioZoneItem createFromParcel(Parcel in) {
            return new AudioZoneItem(in);
        }

        @Override
        public AudioZoneItem[] newArray(int size) {
            return new AudioZoneItem[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // AudioZoneItem, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AudioZoneItem other = (AudioZoneItem) obj;
        // The primitives are compared first; Objects.equals handles null on either side, and Date
        // equality compares the millisecond times.
        return mDeviceId == other.mDeviceId
                && mControllerDeviceId == other.mControllerDeviceId
                && mPower == other.mPower
                && mMute == other.mMute
                && mDnd == other.mDnd
                && mVolume == other.mVolume
                && mMaxVolume == other.mMaxVolume
                && mTurnOnVolume == other.mTurnOnVolume
                && mMono == other.mMono
                && mBrightness == other.mBrightness
                && mIndicatorBrightness == other.mIndicatorBrightness
                && mInactivityTimeout == other.mInactivityTimeout
                && mSupportsOnOffToggle == other.mSupportsOnOffToggle
                && mIsInMalfunction == other.mIsInMalfunction
                && mIsVolumeFixed == other.mIsVolumeFixed
                && Objects.equals(mRemoteZoneId, other.mRemoteZoneId)
                && Objects.equals(mRemoteSourceId, other.mRemoteSourceId)
                && Objects.equals(mName, other.mName)
                && Objects.equals(mLastUpdatedDate, other.mLastUpdatedDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same nineteen fields that equals compares, so equal items hash alike; because
        // every field is mutable, changing one after the item is stored in a HashSet or used as a
        // HashMap key means it can no longer be found there.
        return Objects.hash(mDeviceId, mControllerDeviceId, mPower, mMute, mRemoteZoneId, mRemoteSourceId, mDnd,
                mVolume, mMaxVolume, mTurnOnVolume, mMono, mBrightness, mIndicatorBrightness, mInactivityTimeout,
                mSupportsOnOffToggle, mName, mLastUpdatedDate, mIsInMalfunction, mIsVolumeFixed);
    }
}
