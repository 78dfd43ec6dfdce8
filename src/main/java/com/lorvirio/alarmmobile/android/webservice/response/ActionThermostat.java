/*
 * Holds a thermostat action as a list of value items plus a map of the same items keyed by their
 * value type. setItems rebuilds the map from the list, and both the Parcel constructor and the
 * convenience constructor go through it. Only the list is written to a Parcel; the map is rebuilt
 * on read. hasValue and the XML output both walk the map, not the list.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.model.shared.businessobject.BaseAction;

import devices.DeviceType;

import alarm.icons.NotificationIcon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ActionThermostat
        extends BaseAction
{
    private ArrayList<ThermostatActionValueItem> items;

    //built from items in setItems
    private HashMap<Integer, ThermostatActionValueItem> itemsById;

    public ActionThermostat()
    {
    }

    @Override
    public boolean hasValue()
    {
        // Needs setItems to have run first. Returns true as soon as any item is enabled, and false
        // for an empty map.
        for (ThermostatActionValueItem entry : itemsById.values())
        {
            if (entry.getEnabled())
            {
                return true;
            }
        }

        return false;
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

        if (!super.equals(o))
        {
            return false;
        }

        ActionThermostat that = (ActionThermostat) o;

        if (!Objects.equals(items, that.items))
        {
            return false;
        }
        return Objects.equals(itemsById, that.itemsById);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (itemsById != null ? itemsById.hashCode() : 0);
        return result;
    }

    public HashMap<Integer, ThermostatActionValueItem> getItemsById()
    {
        return itemsById;
    }

    public void setItems(ArrayList<ThermostatActionValueItem> items)
    {
        this.items = items;

        // A new map is built on each call. When two items share a value type, the later one
        // replaces the earlier, so the map can hold fewer entries than the list. The list passed
        // in must not be null.
        itemsById = new HashMap<>();
        for (int i = 0; i < items.size(); i++)
        {
            itemsById.put(items.get(i).getValueType(), items.get(i));
        }
    }

    protected ActionThermostat(Parcel in)
    {
        super(in);

        ArrayList<ThermostatActionValueItem> list = new ArrayList<>();
        in.readTypedList(list, ThermostatActionValueItem.CREATOR);
        setItems(list);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);

        // Writes the items as a typed list; the Parcel constructor reads them back with
        // ThermostatActionValueItem.CREATOR and rebuilds the map.
        parcel.writeTypedList(items);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<ActionThermostat> CREATOR = new Parcelable.Creator<ActionThermostat>()
    {
        @Override
        public ActionThermostat createFromParcel(Parcel in)
        {
            return new ActionThermostat(in);
        }

        @Override
        public ActionThermostat[] newArray(int size)
        {
            return new ActionThermostat[size];
        }
    };

    @Override
    public String toXmlAttributes()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(String.format("<atdi %1$s ><vil>", super.toXmlAttributes()));

        // HashMap iteration order is unspecified, so the child elements need not follow the order
        // of the list.
        for (ThermostatActionValueItem entry : itemsById.values())
        {
            builder.append(entry.toXml());
        }

        builder.append("</vil></atdi>");

        return builder.toString();
    }

    public ActionThermostat(int id, String name, ArrayList<ThermostatActionValueItem> items)
    {
        super(id, name, DeviceType.THERMOSTATS, NotificationIcon.NOT_SET);
        setItems(items);
    }
}
