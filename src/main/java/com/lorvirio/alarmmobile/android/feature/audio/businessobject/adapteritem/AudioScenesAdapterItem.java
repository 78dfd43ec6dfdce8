/*
 * Pairs an audio source or favorite item with a selected flag so the pair can travel as a Parcel.
 * Writing stores the item's class name, then the item's own fields, then the flag as one byte.
 * Reading depends on the Android version. On Android 13 and later it uses the typed
 * readParcelable. On earlier versions it reads the class name and rebuilds the item through a
 * known constructor or the class's CREATOR.
 */
package com.lorvirio.alarmmobile.android.feature.audio.businessobject.adapteritem;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;

import app.util4.DeviceInfo;
import app.util4.Logger2;

public class AudioScenesAdapterItem implements Parcelable {
    private AudioSourceFavoriteItem sourceFavoriteItem;
    private boolean selected;

    public AudioScenesAdapterItem(AudioSourceFavoriteItem sourceFavoriteItem, boolean selected)
    {
        this.sourceFavoriteItem = sourceFavoriteItem;
        this.selected = selected;
    }

    public AudioSourceFavoriteItem getSourceFavoriteItem()
    {
        return sourceFavoriteItem;
    }

    public boolean getSelected()
    {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The class name goes first so that reading can choose how to rebuild the item. The selected
     * byte goes last to match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceFavoriteItem.getClass().getName());
        this.sourceFavoriteItem.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    public static final Creator<AudioScenesAdapterItem> CREATOR = new Creator<AudioScenesAdapterItem>() {
        @Override
        public AudioScenesAdapterItem createFromParcel(Parcel source) {
            return new AudioScenesAdapterItem(source);
        }

        @Override
        public AudioScenesAdapterItem[] newArray(int size) {
            return new AudioScenesAdapterItem[size];
        }
    };

    /**
     * The unchecked-warning suppression covers the reflective CREATOR lookup and cast below.
     */
    @SuppressWarnings("unchecked")
    protected AudioScenesAdapterItem(Parcel in) {
        if (DeviceInfo.isAtLeastAndroid13()) {
            this.sourceFavoriteItem = in.readParcelable(AudioSourceFavoriteItem.class.getClassLoader(), AudioSourceFavoriteItem.class);
        } else {
            try {
                String classType = in.readString();
                // Two known types are built directly. For example, a stored name equal to
                // AudioSourceItem's canonical name leads to new AudioSourceItem(in).
                if (classType.equals(AudioFavoriteItem.class.getCanonicalName())) {
                    this.sourceFavoriteItem = new AudioFavoriteItem(in);
                } else if (classType.equals(AudioSourceItem.class.getCanonicalName())) {
                    this.sourceFavoriteItem = new AudioSourceItem(in);
                } else {
                    // Any other type is found by reflection: its static CREATOR field is read and
                    // used to build the item. A result that is not an AudioSourceFavoriteItem
                    // fails the cast, and that exception is not caught below.
                    Parcelable.Creator<?> creator = (Parcelable.Creator<?>) Class.forName(classType).getField("CREATOR").get(null);
                    this.sourceFavoriteItem = (AudioSourceFavoriteItem) creator.createFromParcel(in);
                }
            } catch (ReflectiveOperationException e) {
                // We haven't found a suitable class so we can't read the parcel.
                Logger2.logError("Could not find a suitable class to read the parcel for mAudioSourceFavoriteItem.");
            }
        }
        // Read after the item in every branch, since writeToParcel writes it last.
        this.selected = in.readByte() != 0;
    }
}
