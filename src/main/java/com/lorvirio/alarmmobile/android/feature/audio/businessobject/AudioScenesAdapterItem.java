/*
 * Wraps an audio source favorite item with a flag saying whether metadata should be shown, and
 * carries both across a Parcel. writeToParcel stores the wrapped item's class name, then the
 * item's own fields, then the flag as one byte. The Parcel constructor reads them back in that
 * same order, picking the concrete item type from the class name on the older path.
 */
package com.lorvirio.alarmmobile.android.feature.audio.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;

public class AudioScenesAdapterItem implements Parcelable {
    /**
     * Used by the Android framework to rebuild instances; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<AudioScenesAdapterItem> CREATOR = new Creator<AudioScenesAdapterItem>() {
        @Override
        public AudioScenesAdapterItem createFromParcel(Parcel in) {
            return new AudioScenesAdapterItem(in);
        }

        @Override
        public AudioScenesAdapterItem[] newArray(int size) {
            return new AudioScenesAdapterItem[size];
        }
    };
    private AudioSourceFavoriteItem mAudioSourceFavoriteItem;
    private boolean mShouldShowMetadata;

    public AudioScenesAdapterItem(AudioSourceFavoriteItem audioSourceFavoriteItem, boolean shouldShowMetadata) {
        mAudioSourceFavoriteItem = audioSourceFavoriteItem;
        mShouldShowMetadata = shouldShowMetadata;
    }

    public AudioSourceFavoriteItem getSourceFavoriteItem() {
        return mAudioSourceFavoriteItem;
    }

    public boolean shouldShowMetadata() {
        return mShouldShowMetadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name goes first so a reader can choose which concrete type to build before
        // reading the item's fields.
        dest.writeString(mAudioSourceFavoriteItem.getClass().getName());
        mAudioSourceFavoriteItem.writeToParcel(dest, flags);
        dest.writeByte((byte) (mShouldShowMetadata ? 1 : 0));
    }

    protected AudioScenesAdapterItem(Parcel in) {

        // When this holds, the typed readParcelable overload reads the class name and the item in
        // one call.
        if (BaseVersionUtils.isVersionAtLeast13()) {
            mAudioSourceFavoriteItem = in.readParcelable(AudioSourceFavoriteItem.class.getClassLoader(), AudioSourceFavoriteItem.class);
        } else {
            try {
                // The start position is saved so the last branch can rewind and let readParcelable
                // read the class name itself.
                int start = in.dataPosition();
                String className = in.readString();
                // Known types are built directly from the Parcel, which is already past the class
                // name.
                if (className.equals(AudioFavoriteItem.class.getCanonicalName())) {
                    mAudioSourceFavoriteItem = new AudioFavoriteItem(in);
                } else if (className.equals(AudioSourceItem.class.getCanonicalName())) {
                    mAudioSourceFavoriteItem = new AudioSourceItem(in);
                } else {
                    ClassLoader loader = Class.forName(className).getClassLoader();
                    in.setDataPosition(start);
                    mAudioSourceFavoriteItem = in.readParcelable(loader);
                }
            } catch (ClassNotFoundException e) {
                // The item stays null and reading goes on to the flag.
                BaseLogger.w("Could not find a suitable class to read the parcel for mAudioSourceFavoriteItem.");
            }
        }

        // Read last to match the write order; any nonzero byte counts as true.
        mShouldShowMetadata = in.readByte() != 0;
    }
}
