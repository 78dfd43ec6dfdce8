/*
 * A reader shown in menu and switch lists. Its id and customer id live in the parent entity, and
 * it adds a title, a display position and an enabled flag. The menu and switch interface getters
 * map onto these fields. The item is passed between Android components as a Parcel.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol;

import android.os.Parcel;
import android.os.Parcelable;

import app.device2.IdentifiedEntity;
import app.model2.MenuItem2;
import app.model2.Switchable;

public class ReaderItem extends IdentifiedEntity implements Parcelable, MenuItem2, Switchable  {

	private String title;
	private int position;
	private boolean enabled;

	public ReaderItem(int readerId, int accountId) {
		super(readerId, accountId);
	}

	@Override
	public int getIndex() {
		return getPosition();
	}

	@Override
	public String getLabel() {
		return getTitle();
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Position and enabled are compared here and the rest is left to the parent's equals. The
	 * title is not compared here, so two readers that differ only in title can still be equal.
	 */
	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReaderItem that = (ReaderItem) o;

        if (position != that.position) return false;
        if (enabled != that.enabled) return false;
        return super.equals(o);
    }

	public int getPosition() {
		return position;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public int getItemId() {
		return getId();
	}

	/**
	 * A null title becomes an empty string, unlike getLabel, which returns the title as it is.
	 */
	@Override
	public String getName() {
		return getTitle() == null ? "" : getTitle();
	}

	/**
	 * Hashes the same two fields that equals checks, on top of the parent's hash.
	 */
	@Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + position;
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * The field order here must match the Parcel constructor: id, customer id, title, position,
	 * then enabled as one byte.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getId());
		dest.writeInt(getCustomerId());
		dest.writeString(title);
		dest.writeInt(position);
		dest.writeByte((byte) (enabled ? 1 : 0));
	}

	public static final Parcelable.Creator<ReaderItem> CREATOR = new Parcelable.Creator<ReaderItem>() {
		@Override
		public ReaderItem createFromParcel(Parcel in) {
			return new ReaderItem(in);
		}

		@Override
		public ReaderItem[] newArray(int size) {
			return new ReaderItem[size];
		}
	};

	/**
	 * Reads in writeToParcel's order. Java evaluates arguments left to right, so the first int
	 * becomes the reader id and the second the account id.
	 */
	public ReaderItem(Parcel in) {
		super(in.readInt(), in.readInt());
		title = in.readString();
		position = in.readInt();
		enabled = in.readByte() != 0;
	}
}
