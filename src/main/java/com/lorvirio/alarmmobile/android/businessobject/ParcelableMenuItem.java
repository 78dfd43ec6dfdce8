/*
 * Describes a menu item (ids, title and icon resources, show-as-action value and enabled flag) as
 * an immutable value that can travel through a Parcel. Every field is final and set once, either
 * by the public constructor or by the parcel constructor that CREATOR calls. equals and hashCode
 * cover all six fields. writeToParcel and the parcel constructor must keep the same field order.
 */
package com.lorvirio.alarmmobile.android.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableMenuItem implements Parcelable
{
    /**
     * Final fields make an instance unchangeable after construction, so it can be shared once
     * unparcelled.
     */
    private final int itemId;
    private final int groupId;
    private final int titleResId;
    private final int iconResId;
    private final int showAsAction;
    private final boolean enabled;

    public ParcelableMenuItem(final int itemId, final int groupId, final int titleResId, final int iconResId, final int showAsAction, final boolean enabled)
    {
        this.itemId = itemId;
        this.groupId = groupId;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.showAsAction = showAsAction;
        this.enabled = enabled;
    }

    public int getTitleResId()
    {
        return titleResId;
    }

    public int getIconResId()
    {
        return iconResId;
    }

    public int getItemId()
    {
        return itemId;
    }

    public int getGroupId()
    {
        return groupId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ParcelableMenuItem that = (ParcelableMenuItem) o;

        if (itemId != that.itemId) return false;
        if (groupId != that.groupId) return false;
        if (titleResId != that.titleResId) return false;
        if (iconResId != that.iconResId) return false;
        if (showAsAction != that.showAsAction) return false;
        return enabled == that.enabled;
    }

    public int getShowAsAction()
    {
        return showAsAction;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public int hashCode()
    {
        // Combines the same six fields as equals with the usual 31 multiplier, so equal items hash
        // alike.
        int result = itemId;
        result = 31 * result + groupId;
        result = 31 * result + titleResId;
        result = 31 * result + iconResId;
        result = 31 * result + showAsAction;
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeInt(itemId);
        dest.writeInt(groupId);
        dest.writeInt(titleResId);
        dest.writeInt(iconResId);
        dest.writeInt(showAsAction);
        dest.writeByte(enabled ? (byte) 1 : 0);
    }

    /**
     * Protected, so outside code builds items through the public constructor or through CREATOR.
     * Reads in the exact order written, and any non-zero byte becomes enabled.
     */
    protected ParcelableMenuItem(final Parcel in)
    {
        itemId = in.readInt();
        groupId = in.readInt();
        titleResId = in.readInt();
        iconResId = in.readInt();
        showAsAction = in.readInt();
        enabled = in.readByte() != 0;
    }

    /**
     * Used by the Parcelable machinery to rebuild single items and to size item arrays.
     */
    public static final Parcelable.Creator<ParcelableMenuItem> CREATOR = new Parcelable.Creator<ParcelableMenuItem>()
    {
        @Override
        public ParcelableMenuItem createFromParcel(final Parcel source)
        {
            return new ParcelableMenuItem(source);
        }

        @Override
        public ParcelableMenuItem[] newArray(final int size)
        {
            return new ParcelableMenuItem[size];
        }
    };
}
