/*
 * Holds one audio source's state as a mutable bean. It covers identity ids, network details,
 * current play state and now-playing metadata, screen and playback capability flags, and four
 * display text lines. Through the favorite-item interface it exposes the album art icon as the
 * display image and the fourth display line as the display name. writeToParcel writes every field
 * in a fixed order, and the Parcel constructor reads them back in exactly that order. equals and
 * hashCode both cover every field, so items that differ only in a timestamp or song title are
 * unequal.
 */
package com.lorvirio.alarmmobile.model.audio.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

/**
 * Setters store their argument as given with no validation, so callers decide which fields are
 * filled before the item is compared, hashed or written to a Parcel.
 */
public class AudioSourceItem implements Parcelable, AudioSourceFavoriteItem {

    /**
     * Returned by getUniqueId for the favorite-item interface; it is the first field compared in
     * equals and the seed of hashCode, where null contributes 0.
     */
    private String mUniqueId;
    /**
     * Primitive int, so an item built with the no-arg constructor reports 0 here until
     * setControllerDeviceId is called.
     */
    private int mControllerDeviceId;
    /**
     * Written and read as a nullable string, so a null id survives a Parcel round trip as null.
     */
    private String mRemoteSourceId;

    private String mName;
    private String mType;
    /**
     * Kept exactly as passed to setUPnpId; no format is checked.
     */
    private String mUPnpId;
    private String mIpAddress;

    // Attributes for showing current value.
    private SourcePlayStateEnum mPlayState;
    /**
     * Takes part in equals and hashCode, so the same source seen before and after it finishes
     * connecting gives two unequal items.
     */
    private boolean mIsConnecting;
    /**
     * Set through setIsControllable and read through isControllable; stored in the Parcel as one
     * byte.
     */
    private boolean mIsControllable;
    /**
     * Compared with Date.equals, which means equal epoch milliseconds, so two snapshots with
     * identical content but different update times are unequal; it must be non-null before
     * writeToParcel, which calls getTime on it.
     */
    private Date mLastUpdatedDate;

    // Values based on the action being performed on the source.
    private String mStation;
    private String mDescription;
    private String mContentCreator;
    private String mContentCreatorIcon;
    private String mAlbumArtIcon;
    private String mNameOfSong;
    private String mArtist;
    private String mArtistIcon;

    /**
     * Stored in the Parcel as toInt and rebuilt with fromInt; it must be non-null before
     * writeToParcel, which dereferences it.
     */
    private AudioConnectionTypeEnum mConnectionType;

    // Screen settings.
    private boolean mCanShowInFeatureScreen;
    private boolean mSupportsCastingScreen;
    private boolean mSupportsRoomsScreen;
    private boolean mCanShowInEditScenes;
    /**
     * Reached through setSupportsBackNextControls and supportsBackNextControls rather than
     * accessors named after the field.
     */
    private boolean mSupportsBackNext;
    private boolean mSupportsPlayMultiple;

    // Standardized display text fields.
    private String mDisplayTextLine1;
    private String mDisplayTextLine2;
    private String mDisplayTextLine3;
    private String mDisplayTextLine4;

    // Playback properties of source.
    private boolean mCanSkip;
    private boolean mCanSkipBack;
    private boolean mCanSeek;
    private boolean mCanPause;
    private boolean mCanStop;
    private boolean mCanRepeat;
    private boolean mCanRepeatOne;
    private boolean mCanCrossFade;
    private boolean mCanShuffle;

    /**
     * Leaves every reference null, every flag false and the device id 0; play state, last-updated
     * date and connection type must be set before the item is written to a Parcel.
     */
    public AudioSourceItem() { }

    /**
     * Like the other can and supports accessors, this only reports the stored flag and applies no
     * rule of its own.
     */
    public boolean canCrossFade() {
        return mCanCrossFade;
    }

    public boolean canPause() {
        return mCanPause;
    }

    public boolean canRepeat() {
        return mCanRepeat;
    }

    public boolean canRepeatOne() {
        return mCanRepeatOne;
    }

    public boolean canSeek() {
        return mCanSeek;
    }

    public boolean canShowInEditScenes() {
        return mCanShowInEditScenes;
    }

    public boolean canShowInFeatureScreen() {
        return mCanShowInFeatureScreen;
    }

    public boolean canShuffle() {
        return mCanShuffle;
    }

    public boolean canSkip() {
        return mCanSkip;
    }

    public boolean canSkipBack() {
        return mCanSkipBack;
    }

    public boolean canStop() {
        return mCanStop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AudioSourceItem that = (AudioSourceItem) o;

        // Objects.equals treats two nulls as equal and a null against a non-null as unequal, so
        // fields the caller never set still compare consistently.
        if (!Objects.equals(mUniqueId, that.mUniqueId)) {
            return false;
        }
        if (mControllerDeviceId != that.mControllerDeviceId) {
            return false;
        }
        if (mIsConnecting != that.mIsConnecting) {
            return false;
        }
        if (!Objects.equals(mRemoteSourceId, that.mRemoteSourceId)) {
            return false;
        }
        if (!Objects.equals(mName, that.mName)) {
            return false;
        }
        if (!Objects.equals(mType, that.mType)) {
            return false;
        }
        if (!Objects.equals(mUPnpId, that.mUPnpId)) {
            return false;
        }
        if (!Objects.equals(mIpAddress, that.mIpAddress)) {
            return false;
        }
        // Enum fields are compared by reference, which is correct for enum constants and treats
        // two nulls as equal.
        if (mPlayState != that.mPlayState) {
            return false;
        }
        if (mIsControllable != that.mIsControllable) {
            return false;
        }
        if (!Objects.equals(mLastUpdatedDate, that.mLastUpdatedDate)) {
            return false;
        }
        if (!Objects.equals(mStation, that.mStation)) {
            return false;
        }
        if (!Objects.equals(mDescription, that.mDescription)) {
            return false;
        }
        if (!Objects.equals(mContentCreator, that.mContentCreator)) {
            return false;
        }
        if (!Objects.equals(mContentCreatorIcon, that.mContentCreatorIcon)) {
            return false;
        }

        if (!Objects.equals(mAlbumArtIcon, that.mAlbumArtIcon)) {
            return false;
        }

        if (mSupportsBackNext != that.mSupportsBackNext) {
            return false;
        }
        if (mConnectionType != that.mConnectionType) {
            return false;
        }
        if (!Objects.equals(mArtist, that.mArtist)) {
            return false;
        }
        if (!Objects.equals(mArtistIcon, that.mArtistIcon)) {
            return false;
        }
        if (mCanShowInFeatureScreen != that.mCanShowInFeatureScreen) {
            return false;
        }
        if (mSupportsPlayMultiple != that.mSupportsPlayMultiple) {
            return false;
        }
        if (mCanShowInEditScenes != that.mCanShowInEditScenes) {
            return false;
        }
        if (mSupportsCastingScreen != that.mSupportsCastingScreen) {
            return false;
        }
        if (mSupportsRoomsScreen != that.mSupportsRoomsScreen) {
            return false;
        }

        if (!Objects.equals(mDisplayTextLine1, that.mDisplayTextLine1)) {
            return false;
        }
        if (!Objects.equals(mDisplayTextLine2, that.mDisplayTextLine2)) {
            return false;
        }
        if (!Objects.equals(mDisplayTextLine3, that.mDisplayTextLine3)) {
            return false;
        }
        if (!Objects.equals(mDisplayTextLine4, that.mDisplayTextLine4)) {
            return false;
        }

        if (mCanSkip != that.mCanSkip) {
            return false;
        }
        if (mCanSkipBack != that.mCanSkipBack) {
            return false;
        }
        if (mCanSeek != that.mCanSeek) {
            return false;
        }
        if (mCanPause != that.mCanPause) {
            return false;
        }
        if (mCanStop != that.mCanStop) {
            return false;
        }
        if (mCanRepeat != that.mCanRepeat) {
            return false;
        }
        if (mCanRepeatOne != that.mCanRepeatOne) {
            return false;
        }
        if (mCanCrossFade != that.mCanCrossFade) {
            return false;
        }
        if (mCanShuffle != that.mCanShuffle) {
            return false;
        }

        // The song name is the last field checked, and its result is returned directly instead of
        // adding one more branch.
        return Objects.equals(mNameOfSong, that.mNameOfSong);
    }

    public String getAlbumArtIcon() {
        return mAlbumArtIcon;
    }

    public String getArtist() {
        return mArtist;
    }

    public String getArtistIcon() {
        return mArtistIcon;
    }

    public AudioConnectionTypeEnum getConnectionType() {
        return mConnectionType;
    }

    @Override
    public String getContentCreator() {
        return mContentCreator;
    }

    public String getContentCreatorIcon() {
        return mContentCreatorIcon;
    }

    @Override
    public int getControllerDeviceId() {
        return mControllerDeviceId;
    }

    @Override
    public AudioDefaultImageEnum getDefaultImageRes() {
        return AudioDefaultImageEnum.AUDIO_SOURCE_ITEM;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public String getDisplayImageUrl() {
        return getAlbumArtIcon();
    }

    @Override
    public String getDisplayName() {
        return getDisplayTextLine4();
    }

    public String getDisplayTextLine1() {
        return mDisplayTextLine1;
    }

    public String getDisplayTextLine2() {
        return mDisplayTextLine2;
    }

    public String getDisplayTextLine3() {
        return mDisplayTextLine3;
    }

    public String getDisplayTextLine4() {
        return mDisplayTextLine4;
    }

    public String getIpAddress() {
        return mIpAddress;
    }

    public Date getLastUpdatedDate() {
        return mLastUpdatedDate;
    }

    public String getName() {
        return mName;
    }

    public String getNameOfSong() {
        return mNameOfSong;
    }

    public SourcePlayStateEnum getPlayState() {
        return mPlayState;
    }

    public String getRemoteSourceId() {
        return mRemoteSourceId;
    }

    public String getStation() {
        return mStation;
    }

    public String getType() {
        return mType;
    }

    public String getUPnpId() {
        return mUPnpId;
    }

    @Override
    public String getUniqueId() {
        return mUniqueId;
    }

    @Override
    public int hashCode() {
        int result = mUniqueId != null ? mUniqueId.hashCode() : 0;
        result = 31 * result + mControllerDeviceId;
        result = 31 * result + (mRemoteSourceId != null ? mRemoteSourceId.hashCode() : 0);
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mUPnpId != null ? mUPnpId.hashCode() : 0);
        result = 31 * result + (mIpAddress != null ? mIpAddress.hashCode() : 0);
        result = 31 * result + (mPlayState != null ? mPlayState.hashCode() : 0);
        // The booleans are hashed in an order that differs from the equals checks; order matters
        // only for the hash value, not for consistency with equals.
        result = 31 * result + (mIsConnecting ? 1 : 0);
        result = 31 * result + (mIsControllable ? 1 : 0);

        result = 31 * result + (mSupportsBackNext ? 1 : 0);
        result = 31 * result + (mLastUpdatedDate != null ? mLastUpdatedDate.hashCode() : 0);
        result = 31 * result + (mConnectionType != null ? mConnectionType.hashCode() : 0);
        result = 31 * result + (mStation != null ? mStation.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mContentCreator != null ? mContentCreator.hashCode() : 0);
        result = 31 * result + (mContentCreatorIcon != null ? mContentCreatorIcon.hashCode() : 0);

        result = 31 * result + (mAlbumArtIcon != null ? mAlbumArtIcon.hashCode() : 0);
        result = 31 * result + (mNameOfSong != null ? mNameOfSong.hashCode() : 0);
        result = 31 * result + (mArtist != null ? mArtist.hashCode() : 0);
        result = 31 * result + (mArtistIcon != null ? mArtistIcon.hashCode() : 0);
        result = 31 * result + (mDisplayTextLine1 != null ? mDisplayTextLine1.hashCode() : 0);
        result = 31 * result + (mDisplayTextLine2 != null ? mDisplayTextLine2.hashCode() : 0);
        result = 31 * result + (mDisplayTextLine3 != null ? mDisplayTextLine3.hashCode() : 0);
        result = 31 * result + (mDisplayTextLine4 != null ? mDisplayTextLine4.hashCode() : 0);
        result = 31 * result + (mCanShowInFeatureScreen ? 1 : 0);
        result = 31 * result + (mSupportsPlayMultiple ? 1 : 0);
        result = 31 * result + (mCanShowInEditScenes ? 1 : 0);
        result = 31 * result + (mSupportsCastingScreen ? 1 : 0);
        result = 31 * result + (mSupportsRoomsScreen ? 1 : 0);
        result = 31 * result + (mCanSkip ? 1 : 0);
        result = 31 * result + (mCanSkipBack ? 1 : 0);
        result = 31 * result + (mCanSeek ? 1 : 0);
        result = 31 * result + (mCanPause ? 1 : 0);
        result = 31 * result + (mCanStop ? 1 : 0);
        result = 31 * result + (mCanRepeat ? 1 : 0);
        result = 31 * result + (mCanRepeatOne ? 1 : 0);
        result = 31 * result + (mCanCrossFade ? 1 : 0);
        result = 31 * result + (mCanShuffle ? 1 : 0);

        return result;
    }

    public boolean isConnecting() {
        return mIsConnecting;
    }

    public boolean isControllable() {
        return mIsControllable;
    }

    public boolean isPlaying() {
        // Only PLAY counts as playing; any other state, including null, returns false without
        // throwing.
        return mPlayState == SourcePlayStateEnum.PLAY;
    }

    public void setAlbumArtIcon(String albumArtIcon) {
        mAlbumArtIcon = albumArtIcon;
    }

    public void setArtist(String artist) {
        mArtist = artist;
    }

    public void setArtistIcon(String artistIcon) {
        mArtistIcon = artistIcon;
    }

    public void setCanCrossFade(boolean canCrossFade) {
        mCanCrossFade = canCrossFade;
    }

    public void setCanPause(boolean canPause) {
        mCanPause = canPause;
    }

    public void setCanRepeat(boolean canRepeat) {
        mCanRepeat = canRepeat;
    }

    public void setCanRepeatOne(boolean canRepeatOne) {
        mCanRepeatOne = canRepeatOne;
    }

    public void setCanSeek(boolean canSeek) {
        mCanSeek = canSeek;
    }

    public void setCanShowInEditScenes(boolean canShowInEditScenes) {
        mCanShowInEditScenes = canShowInEditScenes;
    }

    public void setCanShowInFeatureScreen(boolean canShowInFeatureScreen) {
        mCanShowInFeatureScreen = canShowInFeatureScreen;
    }

    public void setCanShuffle(boolean canShuffle) {
        mCanShuffle = canShuffle;
    }

    public void setCanSkip(boolean canSkip) {
        mCanSkip = canSkip;
    }

    public void setCanSkipBack(boolean canSkipBack) {
        mCanSkipBack = canSkipBack;
    }

    public void setCanStop(boolean canStop) {
        mCanStop = canStop;
    }

    public void setConnectionType(AudioConnectionTypeEnum connectionType) {
        mConnectionType = connectionType;
    }

    public void setContentCreator(String contentCreator) {
        mContentCreator = contentCreator;
    }

    public void setContentCreatorIcon(String contentCreatorIcon) {
        mContentCreatorIcon = contentCreatorIcon;
    }

    public void setControllerDeviceId(int controllerDeviceId) {
        mControllerDeviceId = controllerDeviceId;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDisplayTextLine1(String displayTextLine1) {
        mDisplayTextLine1 = displayTextLine1;
    }

    public void setDisplayTextLine2(String displayTextLine2) {
        mDisplayTextLine2 = displayTextLine2;
    }

    public void setDisplayTextLine3(String displayTextLine3) {
        mDisplayTextLine3 = displayTextLine3;
    }

    public void setDisplayTextLine4(String displayTextLine4) {
        mDisplayTextLine4 = displayTextLine4;
    }

    public void setIpAddress(String ipAddress) {
        mIpAddress = ipAddress;
    }

    public void setIsConnecting(boolean isConnecting) {
        mIsConnecting = isConnecting;
    }

    public void setIsControllable(boolean isControllable) {
        mIsControllable = isControllable;
    }

    public void setLastUpdatedDate(Date lastUpdatedDate) {
        mLastUpdatedDate = lastUpdatedDate;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNameOfSong(String nameOfSong) {
        mNameOfSong = nameOfSong;
    }

    public void setPlayState(SourcePlayStateEnum playState) {
        mPlayState = playState;
    }

    public void setRemoteSourceId(String remoteSourceId) {
        mRemoteSourceId = remoteSourceId;
    }

    public void setStation(String station) {
        mStation = station;
    }

    /**
     * The setter name differs from the field and from the getter supportsBackNextControls; search
     * for both when renaming.
     */
    public void setSupportsBackNextControls(boolean supportsBackNext) {
        mSupportsBackNext = supportsBackNext;
    }

    public void setSupportsCastingScreen(boolean supportsCastingScreen) {
        this.mSupportsCastingScreen = supportsCastingScreen;
    }

    public void setSupportsPlayMultiple(boolean supportsPlayMultiple) {
        this.mSupportsPlayMultiple = supportsPlayMultiple;
    }

    public void setSupportsRoomsScreen(boolean supportsRoomsScreen) {
        this.mSupportsRoomsScreen = supportsRoomsScreen;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setUPnpId(String UPnpId) {
        mUPnpId = UPnpId;
    }

    public void setUniqueId(String uniqueId) {
        mUniqueId = uniqueId;
    }

    public boolean supportsBackNextControls() {
        return mSupportsBackNext;
    }

    public boolean supportsCastingScreen() {
        return mSupportsCastingScreen;
    }

    public boolean supportsPlayMultiple() {
        return mSupportsPlayMultiple;
    }

    public boolean supportsRoomsScreen() {
        return mSupportsRoomsScreen;
    }

    /**
     * Required by Parcelable for unparcelling. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator<AudioSourceItem> CREATOR = new Creator<AudioSourceItem>() {
        @Override
        public AudioSourceItem createFromParcel(Parcel in) {
            return new AudioSourceItem(in);
        }

        @Override
        public AudioSourceItem[] newArray(int size) {
            return new AudioSourceItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUniqueId);
        // Written as an int directly after the unique id; the constructor reads readInt at this
        // same position.
        dest.writeInt(mControllerDeviceId);
        dest.writeString(mRemoteSourceId);

        dest.writeString(mName);
        dest.writeString(mType);
        dest.writeString(mUPnpId);
        dest.writeString(mIpAddress);
        // The play state travels as its getValue int and is rebuilt with
        // SourcePlayStateEnum.fromInt; a null play state throws NullPointerException here.
        dest.writeInt(mPlayState.getValue());
        // Booleans are stored as one byte, 1 or 0, because the constructor decodes them with
        // readByte.
        dest.writeByte((byte) (mIsConnecting ? 1 : 0));
        dest.writeByte((byte) (mIsControllable ? 1 : 0));
        // The date travels as epoch milliseconds, so it comes back as a new Date with the same
        // instant rather than as the same object.
        dest.writeLong(mLastUpdatedDate.getTime());
        dest.writeString(mStation);
        dest.writeString(mDescription);
        dest.writeString(mContentCreator);
        dest.writeString(mContentCreatorIcon);

        dest.writeString(mAlbumArtIcon);
        dest.writeString(mNameOfSong);
        dest.writeString(mArtist);
        dest.writeString(mArtistIcon);
        dest.writeByte((byte) (mSupportsBackNext ? 1 : 0));
        // The connection type uses toInt while the play state uses getValue; each must pair with
        // its own enum's fromInt in the constructor.
        dest.writeInt(mConnectionType.toInt());
        dest.writeByte((byte) (mCanShowInFeatureScreen ? 1 : 0));
        dest.writeByte((byte) (mSupportsPlayMultiple ? 1 : 0));
        dest.writeByte((byte) (mCanShowInEditScenes ? 1 : 0));
        dest.writeByte((byte) (mSupportsCastingScreen ? 1 : 0));
        dest.writeByte((byte) (mSupportsRoomsScreen ? 1 : 0));

        // The display lines are written after the screen flags and before the playback flags; this
        // placement has to stay mirrored in the constructor.
        dest.writeString(mDisplayTextLine1);
        dest.writeString(mDisplayTextLine2);
        dest.writeString(mDisplayTextLine3);
        dest.writeString(mDisplayTextLine4);
        // The nine playback capability flags close the Parcel, in the same order the constructor
        // reads them.
        dest.writeByte((byte) (mCanSkip ? 1 : 0));
        dest.writeByte((byte) (mCanSkipBack ? 1 : 0));
        dest.writeByte((byte) (mCanSeek ? 1 : 0));
        dest.writeByte((byte) (mCanPause ? 1 : 0));
        dest.writeByte((byte) (mCanStop ? 1 : 0));
        dest.writeByte((byte) (mCanRepeat ? 1 : 0));
        dest.writeByte((byte) (mCanRepeatOne ? 1 : 0));
        dest.writeByte((byte) (mCanCrossFade ? 1 : 0));
        dest.writeByte((byte) (mCanShuffle ? 1 : 0));
    }

    /**
     * Rebuilds an item by reading values in exactly the order writeToParcel wrote them; reading
     * one out of order shifts every later field and mixes up strings, ints and bytes.
     */
    public AudioSourceItem(Parcel in) {
        mUniqueId = in.readString();
        mControllerDeviceId = in.readInt();
        mRemoteSourceId = in.readString();

        mName = in.readString();
        mType = in.readString();
        mUPnpId = in.readString();
        mIpAddress = in.readString();
        // Converts the stored int back to a play state; the result for an int the enum does not
        // recognise depends on SourcePlayStateEnum.fromInt.
        mPlayState = SourcePlayStateEnum.fromInt(in.readInt());
        // Any non-zero byte reads as true, which matches the 1 or 0 written for each boolean.
        mIsConnecting = in.readByte() != 0;
        mIsControllable = in.readByte() != 0;
        // A fresh Date is created and then given the stored milliseconds, so an unparcelled item
        // always has a non-null last-updated date.
        mLastUpdatedDate = new Date();
        mLastUpdatedDate.setTime(in.readLong());
        mStation = in.readString();
        mDescription = in.readString();
        mContentCreator = in.readString();
        mContentCreatorIcon = in.readString();

        mAlbumArtIcon = in.readString();
        mNameOfSong = in.readString();
        mArtist = in.readString();
        mArtistIcon = in.readString();
        mSupportsBackNext = in.readByte() != 0;
        // Rebuilt from the int written with toInt, mirroring the write order right after the
        // back/next flag.
        mConnectionType = AudioConnectionTypeEnum.fromInt(in.readInt());
        mCanShowInFeatureScreen = in.readByte() != 0;
        mSupportsPlayMultiple = in.readByte() != 0;
        mCanShowInEditScenes = in.readByte() != 0;
        mSupportsCastingScreen = in.readByte() != 0;
        mSupportsRoomsScreen = in.readByte() != 0;

        // The four display lines are read here, between the screen flags and the playback flags,
        // matching their write position.
        mDisplayTextLine1 = in.readString();
        mDisplayTextLine2 = in.readString();
        mDisplayTextLine3 = in.readString();
        mDisplayTextLine4 = in.readString();
        mCanSkip = in.readByte() != 0;
        mCanSkipBack = in.readByte() != 0;
        mCanSeek = in.readByte() != 0;
        mCanPause = in.readByte() != 0;
        mCanStop = in.readByte() != 0;
        mCanRepeat = in.readByte() != 0;
        mCanRepeatOne = in.readByte() != 0;
        mCanCrossFade = in.readByte() != 0;
        // The shuffle flag is the final value read; any field appended to writeToParcel must also
        // be read after this line.
        mCanShuffle = in.readByte() != 0;
    }
}
