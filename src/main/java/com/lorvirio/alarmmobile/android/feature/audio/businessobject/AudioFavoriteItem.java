/*
 * Parcelable record for one audio favorite, tied to a controller device id and a zone device id,
 * and flagged when it belongs to the controller rather than to a zone. Through
 * AudioSourceFavoriteItem it exposes its name, its image URL and a fixed default drawable for
 * display. The Parcel constructor reads the eleven fields in exactly the order writeToParcel
 * writes them, so any change to one method must be mirrored in the other. Description and
 * content-creator image URL have setters but no getters here; they are still parceled and
 * compared. equals and hashCode cover all eleven fields.
 */
package com.lorvirio.alarmmobile.android.feature.audio.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.R;

import java.util.Date;
import java.util.Objects;

public class AudioFavoriteItem implements AudioSourceFavoriteItem, Parcelable
{
    private String mUniqueId;
    private int mControllerDeviceId;
    private int mZoneDeviceId;
    private boolean mIsControllerLevelFavorite;
    private String mRemoteFavoriteId;
    private String mName;
    private String mDescription;
    private String mImageUrl;
    private String mContentCreator;
    private String mContentCreatorImageUrl;
    /**
     * writeToParcel calls getTime on this field, so it must be set before the item is parceled.
     * After a round trip through a Parcel, it is always non-null.
     */
    private Date mLastUpdatedDate;

    public AudioFavoriteItem()
    {
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel; a
     * mismatch shifts every later field.
     */
    protected AudioFavoriteItem(Parcel parcel)
    {
        mUniqueId = parcel.readString();
        mControllerDeviceId = parcel.readInt();
        mZoneDeviceId = parcel.readInt();
        // The boolean travels as a single byte, and any non-zero value reads back as true.
        mIsControllerLevelFavorite = parcel.readByte() != 0;
        mRemoteFavoriteId = parcel.readString();
        mName = parcel.readString();
        mDescription = parcel.readString();
        mImageUrl = parcel.readString();
        mContentCreator = parcel.readString();
        mContentCreatorImageUrl = parcel.readString();

        // The date is rebuilt from the epoch milliseconds written by writeToParcel, so the
        // original Date instance is not preserved, only its time value.
        mLastUpdatedDate = new Date();
        mLastUpdatedDate.setTime(parcel.readLong());
    }

    /**
     * Android requires a static CREATOR field with this exact name in order to rebuild the object
     * from a Parcel; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AudioFavoriteItem> CREATOR = new Parcelable.Creator<AudioFavoriteItem>()
    {
        public AudioFavoriteItem createFromParcel(Parcel parcel)
        {
            return new AudioFavoriteItem(parcel);
        }

        public AudioFavoriteItem[] newArray(int size)
        {
            return new AudioFavoriteItem[size];
        }
    };

    public String getUniqueId() {
        return mUniqueId;
    }

    public void setUniqueId(String mUniqueId) {
        this.mUniqueId = mUniqueId;
    }

    public int getControllerDeviceId() {
        return mControllerDeviceId;
    }

    public void setControllerDeviceId(int mControllerDeviceId) {
        this.mControllerDeviceId = mControllerDeviceId;
    }

    public int getZoneDeviceId() {
        return mZoneDeviceId;
    }

    public void setZoneDeviceId(int mZoneDeviceId) {
        this.mZoneDeviceId = mZoneDeviceId;
    }

    public boolean isControllerLevelFavorite() {
        return mIsControllerLevelFavorite;
    }

    public void setIsControllerLevelFavorite(boolean mIsControllerLevelFavorite) {
        this.mIsControllerLevelFavorite = mIsControllerLevelFavorite;
    }

    public String getRemoteFavoriteId() {
        return mRemoteFavoriteId;
    }

    public void setRemoteFavoriteId(String mRemoteFavoriteId) {
        this.mRemoteFavoriteId = mRemoteFavoriteId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setDescription(String description)
    {
        mDescription = description;
    }

    public String getImageUrl()
    {
        return mImageUrl;
    }

    public void setContentCreator(String contentCreator) {
        this.mContentCreator = contentCreator;
    }

    public String getContentCreator() { return mContentCreator; }

    public void setContentCreatorImageUrl(String contentCreatorImageUrl) {
        this.mContentCreatorImageUrl = contentCreatorImageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        mImageUrl = imageUrl;
    }

    /**
     * Stores the caller's Date reference without copying it, so later calls to setTime on that
     * Date change this item's equality and hash code.
     */
    public void setLastUpdatedDate(Date lastUpdatedDate)
    {
        mLastUpdatedDate = lastUpdatedDate;
    }

    /**
     * Delegates to the stored name, so the display name is null until setName is called.
     */
    @Override
    public String getDisplayName()
    {
        return getName();
    }

    @Override
    public String getDisplayImageUrl()
    {
        return getImageUrl();
    }

    /**
     * Returns the same favorite drawable for every item, whatever its image URL.
     */
    @Override
    public int getDefaultImageRes()
    {
        return R.drawable.favorite;
    }

    /**
     * The getClass check makes subclass instances unequal to this class. Strings and the Date are
     * compared with Objects.equals, so two nulls match.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AudioFavoriteItem that = (AudioFavoriteItem) o;
        if (!Objects.equals(mUniqueId, that.mUniqueId)) return false;
        if (mControllerDeviceId != that.mControllerDeviceId) return false;
        if (mZoneDeviceId != that.mZoneDeviceId) return false;
        if (mIsControllerLevelFavorite != that.mIsControllerLevelFavorite) return false;
        if (!Objects.equals(mRemoteFavoriteId, that.mRemoteFavoriteId)) return false;
        if (!Objects.equals(mName, that.mName)) return false;
        if (!Objects.equals(mDescription, that.mDescription)) return false;
        if (!Objects.equals(mImageUrl, that.mImageUrl)) return false;
        if (!Objects.equals(mContentCreator, that.mContentCreator)) return false;
        if (!Objects.equals(mContentCreatorImageUrl, that.mContentCreatorImageUrl)) return false;
        return Objects.equals(mLastUpdatedDate, that.mLastUpdatedDate);
    }

    @Override
    public int hashCode()
    {
        int result = mUniqueId != null ? mUniqueId.hashCode() : 0;
        // The int device ids are added directly, without a separate hash call.
        result = 31 * result + mControllerDeviceId;
        result = 31 * result + mZoneDeviceId;
        result = 31 * result + (mIsControllerLevelFavorite ? 1 : 0);
        result = 31 * result + (mRemoteFavoriteId != null ? mRemoteFavoriteId.hashCode() : 0);
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mImageUrl != null ? mImageUrl.hashCode() : 0);
        result = 31 * result + (mContentCreator != null ? mContentCreator.hashCode() : 0);
        result = 31 * result + (mContentCreatorImageUrl != null ? mContentCreatorImageUrl.hashCode() : 0);
        // Date's hash is derived from its millisecond value, so two dates with the same time hash
        // alike.
        result = 31 * result + (mLastUpdatedDate != null ? mLastUpdatedDate.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents()
    {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mUniqueId);
        dest.writeInt(mControllerDeviceId);
        dest.writeInt(mZoneDeviceId);
        // Mirrors the readByte at the same position in the Parcel constructor.
        dest.writeByte((byte) (mIsControllerLevelFavorite ? 1 : 0));
        dest.writeString(mRemoteFavoriteId);
        dest.writeString(mName);
        dest.writeString(mDescription);
        dest.writeString(mImageUrl);
        dest.writeString(mContentCreator);
        dest.writeString(mContentCreatorImageUrl);
        // Written last, so it is read last, after the content-creator image URL.
        dest.writeLong(mLastUpdatedDate.getTime());
    }
}
