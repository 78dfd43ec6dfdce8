/*
 * Groups the fields of one digital locker entry with its name, description, type and sort index.
 * setFields stores the list and builds a SparseArray of the same fields keyed by fieldId. The
 * Parcel constructor also goes through setFields, so the lookup exists after unparcelling.
 * writeToParcel and the Parcel constructor share the order name, description, type, fields.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class DigitalLockerItem
        implements Parcelable
{
    private int sortIndex;

    private List<DigitalLockerFieldItem> fields;

    //built from fields in setFields
    private SparseArray<DigitalLockerFieldItem> fieldsById;

    private String name;

    private String description;

    private int type;

    public SparseArray<DigitalLockerFieldItem> getFieldsById()
    {
        return fieldsById;
    }

    public String getName()
    {
        return name;
    }

    public void setFields(List<DigitalLockerFieldItem> fields)
    {
        this.fields = fields;

        fieldsById = new SparseArray<>();
        // The list must not be null. SparseArray.append is fastest for ascending ids and otherwise
        // falls back to put. With a repeated fieldId, the later field replaces the earlier one in
        // the lookup.
        for (int i = 0; i < fields.size(); i++)
        {
            fieldsById.append(fields.get(i).getFieldId(), fields.get(i));
        }
    }

    public void setSortIndex(int sortIndex)
    {
        this.sortIndex = sortIndex;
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

        DigitalLockerItem that = (DigitalLockerItem) o;

        if (type != that.type)
        {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null)
        {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null)
        {
            return false;
        }
        // Only type, name, description and the field list take part in equality, and hashCode uses
        // the same four.
        return !(fields != null ? !fields.equals(that.fields) : that.fields != null);

    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    @Override
    public int hashCode()
    {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (fields != null ? fields.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.type);
        dest.writeTypedList(this.fields);
    }

    public DigitalLockerItem()
    {
    }

    private DigitalLockerItem(Parcel in)
    {
        this.name = in.readString();
        this.description = in.readString();
        this.type = in.readInt();
        List<DigitalLockerFieldItem> list = new ArrayList<>();
        // Reads the fields with DigitalLockerFieldItem.CREATOR, matching writeTypedList in
        // writeToParcel, then rebuilds the id lookup through setFields.
        in.readTypedList(list, DigitalLockerFieldItem.CREATOR);
        setFields(list);
    }

    public static final Creator<DigitalLockerItem> CREATOR = new Creator<DigitalLockerItem>()
    {
        public DigitalLockerItem createFromParcel(Parcel source)
        {
            return new DigitalLockerItem(source);
        }

        public DigitalLockerItem[] newArray(int size)
        {
            return new DigitalLockerItem[size];
        }
    };
}
