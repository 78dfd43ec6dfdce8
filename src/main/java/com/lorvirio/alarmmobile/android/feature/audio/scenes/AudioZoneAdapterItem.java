/*
 * Wraps one audio zone with the editing state a scene screen needs: whether the zone is
 * selectable, included in the action, linked to the chosen source or in conflict with another
 * source, and its target volume. The volume view reads it through VolumeItem, where volume comes
 * from this item but the muted and fixed-volume flags come from the wrapped zone. It can be passed
 * through an Android Parcel, and the write and read sides must keep the same field order.
 */
package com.lorvirio.alarmmobile.android.feature.audio.scenes;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.android.feature.audio.ui.view.AudioVolumeView.VolumeItem;

public class AudioZoneAdapterItem implements Parcelable, VolumeItem {

    private AudioZoneItem audioZone;
    private boolean selected;
    private boolean included;
    private int volume;
    private boolean sourceLinked;
    private boolean conflicting;

    public AudioZoneAdapterItem(AudioZoneItem audioZone) {
        this.audioZone = audioZone;
        // A new item starts selectable, while included, source-linked and conflicting start false
        // and volume starts at 0 until the presenter sets them.
        selected = true;
    }

    public AudioZoneItem getAudioZone() {
        return audioZone;
    }

    public boolean isSourceLinked() {
        return sourceLinked;
    }

    public boolean isConflicting() {
        return conflicting;
    }

    public boolean isIncluded() {
        return included;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    @Override
    public int getVolume() {
        return volume;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isMuted() {
        // Delegates to the wrapped zone, so it needs audioZone to be non-null.
        return audioZone.isMuted();
    }

    @Override
    public boolean isVolumeFixed() {
        return audioZone.isVolumeFixed();
    }

    public void setSourceLinked(boolean sourceLinked) {
        this.sourceLinked = sourceLinked;
    }

    public void setConflicting(boolean conflicting) {
        this.conflicting = conflicting;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is zone, selected, included, sourceLinked, conflicting, volume, and the
        // Parcel constructor reads in exactly that order; reordering one side alone would shift
        // every later value.
        dest.writeParcelable(this.audioZone, 0);
        // Each boolean takes one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.included ? 1 : 0));
        dest.writeByte((byte) (this.sourceLinked ? 1 : 0));
        dest.writeByte((byte) (this.conflicting ? 1 : 0));
        dest.writeInt(this.volume);
    }

    protected AudioZoneAdapterItem(Parcel in) {
        // The AudioZoneItem class loader is passed so the nested parcelable can be rebuilt.
        this.audioZone = in.readParcelable(AudioZoneItem.class.getClassLoader());
        this.selected = in.readByte() != 0;
        this.included = in.readByte() != 0;
        this.sourceLinked = in.readByte() != 0;
        this.conflicting = in.readByte() != 0;
        this.volume = in.readInt();
    }

    public static final Parcelable.Creator<AudioZoneAdapterItem> CREATOR = new Parcelable.Creator<AudioZoneAdapterItem>() {
        @Override
        public AudioZoneAdapterItem createFromParcel(Parcel source) {
            return new AudioZoneAdapterItem(source);
        }

        @Override
        public AudioZoneAdapterItem[] newArray(int size) {
            return new AudioZoneAdapterItem[size];
        }
    };
}
