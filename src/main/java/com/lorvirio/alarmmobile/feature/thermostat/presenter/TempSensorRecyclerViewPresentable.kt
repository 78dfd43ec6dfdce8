/*
 * Holds one sensor row for a titled list: its id, checked state, name, thermostat flag and current
 * temperature text, with the name used as its label. It is Parcelable, so writeToParcel and the
 * private Parcel constructor must read and write the fields in the same order.
 */
package com.lorvirio.alarmmobile.feature.thermostat.presenter

import android.os.Parcel
import android.os.Parcelable
import app.ui.card.TitledItem

data class TempSensorRecyclerViewPresentable(val id: Int,
                                             var checked: Boolean,
                                             val name: String,
                                             val isThermostat: Boolean,
                                             val currentTemp: String) : TitledItem, Parcelable  {
    override fun getLabel(): String = name

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as ints, 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(if (checked) 1 else 0)
        dest.writeString(name)
        dest.writeInt(if (isThermostat) 1 else 0)
        dest.writeString(currentTemp)
    }

    companion object CREATOR : Parcelable.Creator<TempSensorRecyclerViewPresentable> {
        override fun createFromParcel(source: Parcel): TempSensorRecyclerViewPresentable =
                TempSensorRecyclerViewPresentable(source)

        override fun newArray(size: Int): Array<TempSensorRecyclerViewPresentable?> =
                arrayOfNulls(size)
    }

    /**
     * Reads the fields in the order writeToParcel writes them; any nonzero int counts as true, and
     * a null string throws at the !! check.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!
    )
}
