/*
 * Models an audio-zone action as a SimpleAction that also carries a source id, a favorite id, a
 * zone volume and a controller device id. It writes these four values into an XML element and
 * through an Android Parcel. writeToParcel writes the superclass state and then the four fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. equals and hashCode start from the superclass results and then fold in the four fields.
 */
package com.lorvirio.alarmmobile.android.feature.audio.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import alarm.icons.NotificationIcon;
import devices.DeviceType;
import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.Locale;
import java.util.Objects;

public class ActionAudioZone extends SimpleAction {

    private String mUniqueSourceId;
    private String mUniqueFavoriteId;
    private int mZoneVolume;
    private int mControllerDeviceId;

    public ActionAudioZone() {
    }

    /**
     * Fixes the device type to AUDIO_ZONE and the icon to NOT_SET, and passes audioPowered to the
     * inherited setDocs; the four added fields keep their defaults (null ids, zero volume and
     * controller id).
     */
    public ActionAudioZone(int controllerId, String uniqueZoneId, int audioPowered) {
        super(controllerId, uniqueZoneId, DeviceType.AUDIO_ZONE, NotificationIcon.NOT_SET);
        this.setDocs(audioPowered);
    }

    /**
     * Reads must match writeToParcel exactly, superclass state first and then source id, favorite
     * id, volume, controller id; swapping any two reads mixes up the values or misaligns every
     * later read.
     */
    public ActionAudioZone(Parcel in) {
        super(in);
        mUniqueSourceId = in.readString();
        mUniqueFavoriteId = in.readString();
        mZoneVolume = in.readInt();
        mControllerDeviceId = in.readInt();
    }

    @Override
    public String toXmlAttributes() {
        // Locale.US keeps the %d numbers in ASCII digits on any device locale, and null ids are
        // written as empty attributes; e.g. volume 30, source "s1", controller 5 and no favorite
        // give v="30" usi="s1" cdid="5" ufid="" after the superclass attributes.
        return String.format(
                Locale.US,
                "<aazdi %s v=\"%d\" usi=\"%s\" cdid=\"%d\" ufid=\"%s\"/>",
                super.toXmlAttributes(),
                mZoneVolume,
                mUniqueSourceId == null ? "" : mUniqueSourceId,
                mControllerDeviceId,
                mUniqueFavoriteId == null ? "" : mUniqueFavoriteId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mUniqueSourceId);
        dest.writeString(mUniqueFavoriteId);
        dest.writeInt(mZoneVolume);
        dest.writeInt(mControllerDeviceId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The superclass fields are compared first, so two zones with equal added fields still
        // differ if their inherited state differs.
        if (!super.equals(o)) return false;
        ActionAudioZone that = (ActionAudioZone) o;

        if (mZoneVolume != that.mZoneVolume) return false;
        if (mControllerDeviceId != that.mControllerDeviceId) return false;
        if (!Objects.equals(mUniqueFavoriteId, that.mUniqueFavoriteId))
            return false;
        return mUniqueSourceId != null ? mUniqueSourceId.equals(that.mUniqueSourceId) : that.mUniqueSourceId == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mUniqueSourceId != null ? mUniqueSourceId.hashCode() : 0);
        result = 31 * result + mZoneVolume;
        result = 31 * result + mControllerDeviceId;
        result = 31 * result + (mUniqueFavoriteId != null ? mUniqueFavoriteId.hashCode() : 0);
        return result;
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; createFromParcel relies on
     * the read order in the Parcel constructor.
     */
    public static final Parcelable.Creator<ActionAudioZone> CREATOR = new Parcelable.Creator<ActionAudioZone>() {
        @Override
        public ActionAudioZone createFromParcel(Parcel in) {
            return new ActionAudioZone(in);
        }

        @Override
        public ActionAudioZone[] newArray(int size) {
            return new ActionAudioZone[size];
        }
    };

    /**
     * Prefers the source id and falls back to the favorite id, treating empty the same as null;
     * e.g. source "" and favorite "f7" gives "f7", and both unset gives "".
     */
    public String getUniqueId() {
        if (!BaseStringUtils.isNullOrEmpty(mUniqueSourceId)) {
            return mUniqueSourceId;
        }

        if (!BaseStringUtils.isNullOrEmpty(mUniqueFavoriteId)) {
            return mUniqueFavoriteId;
        }

        return "";
    }

    public int getZoneVolume() {
        return mZoneVolume;
    }

    public void setZoneVolume(int volume) {
        this.mZoneVolume = volume;
    }

    public String getUniqueSourceId() {
        return this.mUniqueSourceId;
    }

    public void setUniqueSourceId(String sourceId) {
        this.mUniqueSourceId = sourceId;
    }

    public void setControllerDeviceId(int controllerDeviceId) {
        this.mControllerDeviceId = controllerDeviceId;
    }

    public void setUniqueFavoriteId(String uniqueId) {
        this.mUniqueFavoriteId = uniqueId;
    }
}
