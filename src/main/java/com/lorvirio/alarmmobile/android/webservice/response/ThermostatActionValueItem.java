/*
 * Holds one thermostat action value: an int value type, a list of doubles and an enabled flag. The
 * values move between three forms. parseValues reads a semicolon-separated string, toXml writes a
 * "vi" element through joinValues, and writeToParcel and the Parcel constructor carry them across
 * an Android Parcel in the same order. The fields are public, so code can also change them
 * directly, bypassing the setters.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util4.StringUtils;

public class ThermostatActionValueItem implements Parcelable
{
    public int getValueType()
    {
        return valueType;
    }

    public ArrayList<Double> getValues()
    {
        return values;
    }

    public ArrayList<Integer> getIntValues()
    {
        ArrayList<Integer> intValues = new ArrayList<>();

        // Truncates toward zero through intValue, so [71.9, -2.5] gives [71, -2]; values must be
        // non-null first, and the no-arg constructor leaves it null.
        for (int i = 0; i < values.size(); i++)
        {
            intValues.add(values.get(i).intValue());
        }

        return intValues;
    }

    public boolean getEnabled()
    {
        return enabled;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public ThermostatActionValueItem()
    {

    }

    public ThermostatActionValueItem(int valueType, ArrayList<Double> values, boolean enabled)
    {
        this.valueType = valueType;
        // Keeps the caller's list itself, so later changes to that list show in this item.
        this.values = values;
        this.enabled = enabled;
    }


    public ThermostatActionValueItem(int valueType, double[] values, boolean enabled)
    {
        this.valueType = valueType;

        ArrayList<Double> valueList = new ArrayList<>();

        // Boxes each element into a fresh list, so later writes to the array do not reach this
        // item.
        for (double value : values)
        {
            valueList.add(value);
        }

        this.values = valueList;
        this.enabled = enabled;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }


    private String joinValues()
    {
        // Separator goes only between items: [70.0, 75.5] gives "70.0;75.5", and an empty list
        // gives "".
        StringBuilder joinedValues = new StringBuilder();

        for (int i = 0; i < getValues().size(); i++)
        {
            joinedValues.append(getValues().get(i));

            if (i != getValues().size() - 1)
            {
                joinedValues.append(";");
            }
        }

        return joinedValues.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ThermostatActionValueItem that = (ThermostatActionValueItem) o;

        if (this.valueType != that.valueType)
            return false;
        if (this.enabled != that.enabled)
            return false;
        // Objects.equals treats two null lists as equal and otherwise compares the elements in
        // order with Double.equals.
        return Objects.equals(this.values, that.values);
    }

    public String toXml()
    {
        // For example, type 2, values [70.0, 75.5] and enabled true give <vi vt="2"
        // val="70.0;75.5" e="true" />.
        return String.format("<vi vt=\"%1$s\" val=\"%2$s\" e=\"%3$s\" />", this.valueType, this.joinValues(), this.enabled);
    }

    @Override
    public int hashCode()
    {
        // Built from the same three fields equals compares, so equal items hash alike.
        int result = this.valueType;
        result = 31 * result + (this.enabled ? 1 : 0);
        result = 31 * result + (this.values != null ? this.values.hashCode() : 0);
        return result;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setValueType(int valueType)
    {
        this.valueType = valueType;
    }

    public void parseValues(String values)
    {
        // Inverse of joinValues. Empty pieces such as the middle one in "70;;75.5" are skipped,
        // giving [70.0, 75.5]. A non-numeric piece makes Double.parseDouble throw
        // NumberFormatException before the field is replaced, so the old list stays in place.
        String[] valueArr = values.split(";");

        ArrayList<Double> doubleValues = new ArrayList<>();

        for (String val : valueArr)
        {
            if (!StringUtils.isNullOrEmpty(val))
            {
                doubleValues.add(Double.parseDouble(val));
            }
        }

        this.values = doubleValues;
    }

    public void setValues(ArrayList<Double> values)
    {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.valueType);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        // The order int, byte, list must match the Parcel constructor exactly.
        dest.writeList(this.values);
    }

    protected ThermostatActionValueItem(Parcel in)
    {
        this.valueType = in.readInt();
        this.enabled = in.readByte() != 0;
        this.values = new ArrayList<Double>();
        // writeList stores Doubles as built-in Parcel values, so the loader from List.class is
        // enough to read them back; a list written as null is read back as an empty list.
        in.readList(this.values, List.class.getClassLoader());
    }

    public static final Creator<ThermostatActionValueItem> CREATOR = new Creator<ThermostatActionValueItem>()
    {
        @Override
        public ThermostatActionValueItem createFromParcel(Parcel source)
        {
            return new ThermostatActionValueItem(source);
        }

        @Override
        public ThermostatActionValueItem[] newArray(int size)
        {
            return new ThermostatActionValueItem[size];
        }
    };

    public int valueType;
    public ArrayList<Double> values;
    public boolean enabled;
}
