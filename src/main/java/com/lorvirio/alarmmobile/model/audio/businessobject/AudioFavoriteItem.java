/*
 * Holds one audio favorite's identifiers, display text, image URLs and last-update time as mutable
 * fields filled in through setters. It can be passed between Android components as a Parcelable:
 * writeToParcel emits the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The display methods for the favorite-item interface
 * forward to the name and image URL and report a fixed default image. Equality and hashing both
 * cover every field, so two items match only when all stored values match.
 */
package com.lorvirio.alarmmobile.model.audio.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

public class AudioFavoriteItem implements Parcelable, AudioSourceFavoriteItem
{
   private String mUniqueId;
   private int mControllerDeviceId;
   private int mZoneDeviceId;
   private boolean mIsControllerLevelFavorite;
   private String  mRemoteFavoriteId;
   private String  mName;
   private String  mDescription;
   private String  mImageUrl;
   private String  mContentCreator;
   private String  mContentCreatorImageUrl;
   private Date    mLastUpdatedDate;

   /**
    * Leaves every reference field null, the ints at zero and the flag false, so the date must be
    * set before the item is written to a Parcel.
    */
   public AudioFavoriteItem()
   {

   }

   @Override
   public String getUniqueId()
   {
      return mUniqueId;
   }

   public void setUniqueId(String mUniqueId)
   {
      this.mUniqueId = mUniqueId;
   }

   @Override
   public int getControllerDeviceId()
   {
      return mControllerDeviceId;
   }

   public void setControllerDeviceId(int mControllerDeviceId)
   {
      this.mControllerDeviceId = mControllerDeviceId;
   }

   public int getZoneDeviceId()
   {
      return mZoneDeviceId;
   }

   public void setZoneDeviceId(int mZoneDeviceId)
   {
      this.mZoneDeviceId = mZoneDeviceId;
   }

   public boolean isControllerLevelFavorite()
   {
      return mIsControllerLevelFavorite;
   }

   public void setIsControllerLevelFavorite(boolean mIsControllerLevelFavorite)
   {
      this.mIsControllerLevelFavorite = mIsControllerLevelFavorite;
   }

   public String getRemoteFavoriteId()
   {
      return mRemoteFavoriteId;
   }

   public void setRemoteFavoriteId(String pRemoteFavoriteId)
   {
      this.mRemoteFavoriteId = pRemoteFavoriteId;
   }

   public String getName()
   {
      return mName;
   }

   public void setName(String pName)
   {
      this.mName = pName;
   }

   public String getDescription()
   {
      return mDescription;
   }

   public void setDescription(String pDescription)
   {
      this.mDescription = pDescription;
   }

   public String getImageUrl()
   {
      return mImageUrl;
   }

   public void setImageUrl(String pImageUrl)
   {
      this.mImageUrl = pImageUrl;
   }

   @Override
   public String getContentCreator()
   {
      return mContentCreator;
   }

   public void setContentCreator(String pContentCreator)
   {
      this.mContentCreator = pContentCreator;
   }

   public String getContentCreatorImageUrl()
   {
      return mContentCreatorImageUrl;
   }

   public void setContentCreatorImageUrl(String pContentCreatorImageUrl)
   {
      this.mContentCreatorImageUrl = pContentCreatorImageUrl;
   }

   public Date getLastUpdatedDate()
   {
      return mLastUpdatedDate;
   }

   public void setLastUpdatedDate(Date pLastUpdatedDate)
   {
      this.mLastUpdatedDate = pLastUpdatedDate;
   }



   //region AudioSourceFavoriteItem implementation
   @Override
   public String getDisplayName()
   {
      // Display name is the stored name as-is, null included.
      return getName();
   }

   @Override
   public String getDisplayImageUrl()
   {
      return getImageUrl();
   }

   @Override
   public AudioDefaultImageEnum getDefaultImageRes()
   {
      // Every instance reports the same default image, whatever its fields hold.
      return AudioDefaultImageEnum.AUDIO_FAVORITE_ITEM;
   }


   //endregion



   // <editor-fold desc="Parcelable client Code">
   @Override
   public int describeContents()
   {
      // Zero because no field is a file descriptor.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      // The write order here is the read order in the Parcel constructor; adding, removing or
      // reordering a field on one side without the other shifts every later read onto the wrong
      // value.
      dest.writeString(mUniqueId);
      dest.writeInt(mControllerDeviceId);
      dest.writeInt(mZoneDeviceId);
      // Parcel is given the boolean as a single byte, 1 for true and 0 for false; the reader
      // treats any nonzero byte as true.
      dest.writeByte((byte) (mIsControllerLevelFavorite ? 1 : 0));
      dest.writeString(mRemoteFavoriteId);
      dest.writeString(mName);
      dest.writeString(mDescription);
      dest.writeString(mImageUrl);
      dest.writeString(mContentCreator);
      dest.writeString(mContentCreatorImageUrl);
      // The date travels as epoch milliseconds, and getTime is called directly, so this step needs
      // a non-null date.
      dest.writeLong(mLastUpdatedDate.getTime());
   }

   /**
    * Mirrors writeToParcel field for field; CREATOR is the only caller shown.
    */
   public AudioFavoriteItem(Parcel in)
   {
      mUniqueId = in.readString();
      mControllerDeviceId = in.readInt();
      mZoneDeviceId = in.readInt();
      mIsControllerLevelFavorite = in.readByte() != 0;
      mRemoteFavoriteId = in.readString();
      mName = in.readString();
      mDescription = in.readString();
      mImageUrl = in.readString();
      mContentCreator = in.readString();
      mContentCreatorImageUrl = in.readString();

      // Rebuilds the date from the stored milliseconds, so the result is a new Date object holding
      // the same instant as the one written.
      mLastUpdatedDate = new Date();
      mLastUpdatedDate.setTime(in.readLong());
   }

   /**
    * Android looks up this static field by name to rebuild items from a Parcel.
    */
   public static final Parcelable.Creator<AudioFavoriteItem> CREATOR = new Parcelable.Creator<AudioFavoriteItem>()
   {
      @Override
      public AudioFavoriteItem createFromParcel(Parcel in)
      {
         return new AudioFavoriteItem(in);
      }

      @Override
      public AudioFavoriteItem[] newArray(int size)
      {
         // Returns an array of nulls; the framework fills it afterwards.
         return new AudioFavoriteItem[size];
      }
   };
   //</editor-fold>

   @Override
   public boolean equals(Object object)
   {
      if (this == object)
      {
         return true;
      }
      // Comparing exact classes means a subclass instance never equals an AudioFavoriteItem, which
      // keeps the check symmetric.
      if (object == null || this.getClass() != object.getClass())
      {
         return false;
      }

      final AudioFavoriteItem other = (AudioFavoriteItem) object;

      // Objects.equals treats two nulls as equal, so items with unset strings can still match.
      if (!Objects.equals(mUniqueId, other.mUniqueId))
      {
         return false;
      }
      if (mControllerDeviceId != other.mControllerDeviceId)
      {
         return false;
      }
      if (mZoneDeviceId != other.mZoneDeviceId)
      {
         return false;
      }
      if (mIsControllerLevelFavorite != other.mIsControllerLevelFavorite)
      {
         return false;
      }
      if (!Objects.equals(mRemoteFavoriteId, other.mRemoteFavoriteId))
      {
         return false;
      }
      if (!Objects.equals(mName, other.mName))
      {
         return false;
      }
      if (!Objects.equals(mDescription, other.mDescription))
      {
         return false;
      }
      if (!Objects.equals(mImageUrl, other.mImageUrl))
      {
         return false;
      }
      if (!Objects.equals(mContentCreator, other.mContentCreator))
      {
         return false;
      }
      if (!Objects.equals(mContentCreatorImageUrl, other.mContentCreatorImageUrl))
      {
         return false;
      }
      // Date.equals compares the millisecond values, so a date rebuilt from a Parcel equals the
      // original.
      return Objects.equals(mLastUpdatedDate, other.mLastUpdatedDate);
   }

   @Override
   public int hashCode()
   {
      // Uses the same fields as equals, so equal items always hash alike.
      int hash = 0;
      hash = 31 * hash + (mUniqueId != null ? mUniqueId.hashCode() : 0);
      // Example: with a null id, controller 2 and zone 3, the hash is 2 after this line and 31 * 2
      // + 3 = 65 after the next; each later field multiplies by 31 again, wrapping on int
      // overflow.
      hash = 31 * hash + mControllerDeviceId;
      hash = 31 * hash + mZoneDeviceId;
      hash = 31 * hash + (mIsControllerLevelFavorite ? 1 : 0);
      hash = 31 * hash + (mRemoteFavoriteId != null ? mRemoteFavoriteId.hashCode() : 0);
      hash = 31 * hash + (mName != null ? mName.hashCode() : 0);
      hash = 31 * hash + (mDescription != null ? mDescription.hashCode() : 0);
      hash = 31 * hash + (mImageUrl != null ? mImageUrl.hashCode() : 0);
      hash = 31 * hash + (mContentCreator != null ? mContentCreator.hashCode() : 0);
      hash = 31 * hash + (mContentCreatorImageUrl != null ? mContentCreatorImageUrl.hashCode() : 0);
      // Null fields add 0, so an item left as built by the no-arg constructor hashes to 0.
      hash = 31 * hash + (mLastUpdatedDate != null ? mLastUpdatedDate.hashCode() : 0);
      return hash;
   }
}
