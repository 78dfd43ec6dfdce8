/*
 * Holds one lock's state for a customer: its label, a numeric state, and malfunction, offline,
 * bypass, locked and selectable flags. getIndex gives 13 for a malfunctioning lock and otherwise
 * the numeric state, and getName turns a null label into an empty string. Equality and hashing
 * cover the state and four of the flags plus whatever the superclass compares, leaving out the
 * label and the selectable flag. The object is parcelled field by field, and the Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them.
 */
package com.lorvirio.alarmmobile.android.feature.locks.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import app.device2.IdentifiedEntity;
import app.model2.MenuItem2;
import app.model2.Switchable;

public class LockItem extends IdentifiedEntity implements Parcelable, MenuItem2, Switchable
{
    private String name;
    private boolean isMalfunctioning;
    private boolean isOffline;
    private boolean isBypassed;
    private boolean isLocked;
    private boolean isEnabled;

    @Override
    public int getIndex()
    {
        // Malfunctioning locks always use index 13.
        if (isInMalfunction())
        {
            return 13;
        }

        // Otherwise the index is the raw state value; for example, a working lock with state 2
        // gives index 2.
        return getState();
    }

    @Override
    public String getLabel()
    {
        return getLabel2();
    }

    @Override
    public boolean isEnabled()
    {
        return isEnabled;
    }

    public LockItem(final int id, final int customerId)
    {
        super(id, customerId);
    }

    public String getLabel2()
    {
        return name;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        LockItem lockItem = (LockItem) o;

        // Only the state and four flags are compared here, so two items that differ only in name
        // or isEnabled are still equal.
        if (mState != lockItem.mState)
        {
            return false;
        }
        if (isMalfunctioning != lockItem.isMalfunctioning)
        {
            return false;
        }
        if (isBypassed != lockItem.isBypassed)
        {
            return false;
        }
        if (isOffline != lockItem.isOffline)
        {
            return false;
        }
        if (isLocked != lockItem.isLocked)
        {
            return false;
        }

        // The fields of this class are checked first, and IdentifiedEntity's own equality decides
        // the rest.
        return super.equals(o);
    }

    private int mState;

    public int getState()
    {
        return mState;
    }

    public boolean isLocked()
    {
        return isLocked;
    }


    @Override
    public int getItemId()
    {
        return getId();
    }

    @Override
    public String getName()
    {
        return getLabel2() == null ? "" : getLabel2();
    }

    @Override
    public int hashCode()
    {
        // Mixes in the same fields that equals compares, so equal items hash equally; each step
        // multiplies by 31 and adds the field, with a boolean adding 1 or 0.
        int result = super.hashCode();
        result = 31 * result + mState;
        result = 31 * result + (isMalfunctioning ? 1 : 0);
        result = 31 * result + (isBypassed ? 1 : 0);
        result = 31 * result + (isOffline ? 1 : 0);
        result = 31 * result + (isLocked ? 1 : 0);
        return result;
    }

    public void setMalfunction(boolean malfunction)
    {
        isMalfunctioning = malfunction;
    }

    public boolean isInMalfunction()
    {
        return isMalfunctioning;
    }

    public void setLocked(boolean locked)
    {
        isLocked = locked;
    }

    public void setLabel(String label)
    {
        name = label;
    }

    public void setState(int state)
    {
        mState = state;
    }

    /**
     * Sets the flag returned by isEnabled, which neither equals nor hashCode takes into account.
     */
    public void setSelectable(boolean isEnabled)
    {
        this.isEnabled = isEnabled;
    }

    public void setOffline(boolean offline)
    {
        isOffline = offline;
    }

    public void setBypassed(boolean bypassed)
    {
        isBypassed = bypassed;
    }

    public boolean isOffline()
    {
        return isOffline;
    }

    public boolean hasBypass()
    {
        return isBypassed();
    }

    public boolean isBypassed()
    {
        return isBypassed;
    }

    public static final Creator<LockItem> CREATOR = new Creator<LockItem>()
    {
        @Override
        public LockItem createFromParcel(Parcel parcel)
        {
            return new LockItem(parcel);
        }

        @Override
        public LockItem[] newArray(int i)
        {
            return new LockItem[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The write order must match the Parcel constructor: id, customer id, name, state, then
        // the five flag bytes.
        parcel.writeInt(getId());
        parcel.writeInt(getCustomerId());
        parcel.writeString(name);
        parcel.writeInt(mState);
        parcel.writeByte(isMalfunctioning ? (byte) 1 : (byte) 0);
        parcel.writeByte(isBypassed ? (byte) 1 : (byte) 0);
        parcel.writeByte(isOffline ? (byte) 1 : (byte) 0);
        parcel.writeByte(isLocked ? (byte) 1 : (byte) 0);
        parcel.writeByte(isEnabled ? (byte) 1 : (byte) 0);
    }

    protected LockItem(Parcel in)
    {
        // Java evaluates arguments left to right, so the first int read is the id and the second
        // the customer id, matching writeToParcel.
        super(in.readInt(), in.readInt());
        name = in.readString();
        mState = in.readInt();
        // Any non-zero byte reads back as true.
        isMalfunctioning = in.readByte() != 0;
        isBypassed = in.readByte() != 0;
        isOffline = in.readByte() != 0;
        isLocked = in.readByte() != 0;
        isEnabled = in.readByte() != 0;
    }
}
