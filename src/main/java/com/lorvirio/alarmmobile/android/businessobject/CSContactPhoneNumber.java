/*
 * Holds one phone number of a contact (order, number, type and label) and can pass through a
 * Parcel or be turned into an XML element. Equality and hashing use number, type and label but not
 * order. The parcel constructor reads fields in the order writeToParcel writes them.
 */
package com.lorvirio.alarmmobile.android.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;
import java.util.Objects;

public class CSContactPhoneNumber implements Parcelable
{
	private int order;
	private String number;
	private int type;
	private String label;

    public CSContactPhoneNumber()
    {
    }

    /**
     * Order -1 marks the blank template used by CSContact.createEmpty.
     */
    public static CSContactPhoneNumber createEmpty()
    {
        CSContactPhoneNumber phoneNumber = new CSContactPhoneNumber();
        phoneNumber.setOrder(-1);
        phoneNumber.setNumber("");
        phoneNumber.setType(0);
        phoneNumber.setLabel("");

        return phoneNumber;
    }

    public int getOrder()
	{
		return order;
	}

	public String getNumber()
	{
		return number;
	}

	public int getType()
	{
		return type;
	}

	public String getLabel()
	{
		return label;
	}

    /**
     * Order is left out, so two numbers differing only in order are equal, which matches hashCode.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CSContactPhoneNumber number1 = (CSContactPhoneNumber) o;

        if (type != number1.type) return false;
        if (! Objects.equals(number, number1.number)) return false;
        return Objects.equals(label, number1.label);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(getOrder());
        dest.writeString(getNumber());
        dest.writeInt(getType());
        dest.writeString(getLabel());
    }

    public String toXml()
    {
        // Writes order, number and type; label is not part of the element. Example for
        // createEmpty: <p o="-1" pn="" pnt="0" />.
        return String.format(Locale.US,
                "<p o=\"%1$d\" pn=\"%2$s\" pnt=\"%3$d\" />",
                getOrder(),
                getNumber(),
                getType()
        );
    }

    public static final Parcelable.Creator<CSContactPhoneNumber> CREATOR = new Parcelable.Creator<CSContactPhoneNumber>()
    {
        public CSContactPhoneNumber createFromParcel(Parcel in)
        {
            return new CSContactPhoneNumber(in);
        }

        public CSContactPhoneNumber[] newArray(int size)
        {
            return new CSContactPhoneNumber[size];
        }
    };

    /**
     * Field order must match writeToParcel: order, number, type, label.
     */
    public CSContactPhoneNumber(Parcel source)
    {
        order = source.readInt();
        number = source.readString();
        type = source.readInt();
        label = source.readString();
    }

    @Override
    public int hashCode()
    {
        // Starting from 0 makes the first term simply the hash of number; order is left out to
        // match equals.
        int result = 0;
        result = 31 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }
}
