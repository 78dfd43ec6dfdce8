/*
 * Describes one field of a digital locker entry: its id, position, numeric limits, flags, label
 * and value. It is passed through an Android Parcel, where writeToParcel and the private Parcel
 * constructor use the same fixed order of eleven fields. Equality and hashing compare all eleven
 * fields. DigitalLockerItem uses the fieldId to index its fields.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DigitalLockerFieldItem
        implements Parcelable
{
    private int fieldId;

    private int sortOrder;

    private int type;

    private int length;

    private int minValue;

    private int maxValue;

    private int decimals;

    private boolean required;

    private boolean readOnly;

    private String label;

    private String value;

    public int getFieldId()
    {
        return fieldId;
    }

    public String getValue()
    {
        // A missing value is returned as an empty string, so callers need no null check. equals
        // and hashCode still see the raw field, so a null value and an empty one do not compare
        // equal.
        if (value == null)
        {
            return "";
        }
        else
        {
            return value;
        }
    }

    public void setFieldId(int fieldId)
    {
        this.fieldId = fieldId;
    }

    public void setLabel(String label)
    {
        this.label = label;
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

        DigitalLockerFieldItem that = (DigitalLockerFieldItem) o;

        if (fieldId != that.fieldId)
        {
            return false;
        }
        if (sortOrder != that.sortOrder)
        {
            return false;
        }
        if (type != that.type)
        {
            return false;
        }
        if (length != that.length)
        {
            return false;
        }
        if (minValue != that.minValue)
        {
            return false;
        }
        if (maxValue != that.maxValue)
        {
            return false;
        }
        if (decimals != that.decimals)
        {
            return false;
        }
        if (required != that.required)
        {
            return false;
        }
        if (readOnly != that.readOnly)
        {
            return false;
        }
        // Compares label and value null-safely: two nulls match, and a null against a non-null
        // fails.
        return !(label != null ? !label.equals(that.label) : that.label != null) && !(value != null ? !value.equals(that.value) : that.value != null);

    }

    public void setSortOrder(int sortOrder)
    {
        this.sortOrder = sortOrder;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    @Override
    public int hashCode()
    {
        // Each field is folded in with the factor 31 in the same order equals checks them, so
        // equal items give equal hashes.
        int result = fieldId;
        result = 31 * result + sortOrder;
        result = 31 * result + type;
        result = 31 * result + length;
        result = 31 * result + minValue;
        result = 31 * result + maxValue;
        result = 31 * result + decimals;
        result = 31 * result + (required ? 1 : 0);
        result = 31 * result + (readOnly ? 1 : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.fieldId);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.type);
        dest.writeInt(this.length);
        dest.writeInt(this.minValue);
        dest.writeInt(this.maxValue);
        dest.writeInt(this.decimals);
        // Each boolean is written as a single byte, 1 for true and 0 for false; the reader treats
        // any non-zero byte as true.
        dest.writeByte(required ? (byte) (1) : (byte) (0));
        dest.writeByte(readOnly ? (byte) (1) : (byte) (0));
        dest.writeString(this.label);
        dest.writeString(this.value);
    }

    public DigitalLockerFieldItem()
    {
    }

    private DigitalLockerFieldItem(Parcel in)
    {
        // Reads must follow the exact order writeToParcel uses; swapping two ints would load
        // values into the wrong fields without any error.
        this.fieldId = in.readInt();
        this.sortOrder = in.readInt();
        this.type = in.readInt();
        this.length = in.readInt();
        this.minValue = in.readInt();
        this.maxValue = in.readInt();
        this.decimals = in.readInt();
        this.required = in.readByte() != 0;
        this.readOnly = in.readByte() != 0;
        this.label = in.readString();
        this.value = in.readString();
    }

    /**
     * Parcel.readTypedList uses this to rebuild items, as DigitalLockerItem does for its field
     * list.
     */
    public static final Creator<DigitalLockerFieldItem> CREATOR = new Creator<DigitalLockerFieldItem>()
    {
        public DigitalLockerFieldItem createFromParcel(Parcel source)
        {
            return new DigitalLockerFieldItem(source);
        }

        public DigitalLockerFieldItem[] newArray(int size)
        {
            return new DigitalLockerFieldItem[size];
        }
    };
}
