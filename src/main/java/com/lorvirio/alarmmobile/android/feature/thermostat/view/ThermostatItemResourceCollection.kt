/*
 * Maps thermostat mode keys 0 to 4 to an icon, a text color, a label and a large hero image. The
 * resources show key 0 as off, 1 as heat, 2 as cool, 3 as auto and 4 as emergency heat. The
 * no-argument constructor passes 5 to the base. The context constructor then fills exactly those
 * five keys.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.view

import android.content.Context
import android.support.v4.content.ContextCompat

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.collection.ItemResourcesCollection
import com.lorvirio.alarmmobile.android.util.collection.ResTuple

class ThermostatItemResourceCollection : ItemResourcesCollection {
    constructor() : super(5) {
    }

    /**
     * Colors and strings are resolved from this context when the object is built, so labels and
     * colors follow that context's resources and locale.
     */
    constructor(context: Context) : this() {
        // Key 1 is heat, and it uses the same drawable for its normal and disabled states.
        putResTuple(
                1,
                ResTuple(
                        normalDrawableRes = R.drawable.icn_heat,
                        disabledDrawableRes = R.drawable.icn_heat,
                        textColor = ContextCompat.getColor(context, R.color.thermostat_heat),
                        text = context.getString(R.string.heat),
                        heroDrawableRes = R.drawable.adt_icn_thermostat_heat_hd))
        // Key 4, emergency heat, reuses heat's text color and hero image. Only its small icon and
        // its label differ.
        putResTuple(
                4,
                ResTuple(
                        normalDrawableRes = R.drawable.icn_heat_emergency,
                        disabledDrawableRes = R.drawable.icn_heat_emergency,
                        textColor = ContextCompat.getColor(context, R.color.thermostat_heat),
                        text = context.getString(R.string.heat_emer),
                        heroDrawableRes = R.drawable.adt_icn_thermostat_heat_hd))
        // Key 3, auto, has its own color and hero image.
        putResTuple(
                3,
                ResTuple(
                        normalDrawableRes = R.drawable.icn_auto_c,
                        disabledDrawableRes = R.drawable.icn_auto_c,
                        textColor = ContextCompat.getColor(context, R.color.thermostat_auto),
                        text = context.getString(R.string.auto),
                        heroDrawableRes = R.drawable.adt_icn_thermostat_auto_hd))
        // Key 2 is cool.
        putResTuple(
                2,
                ResTuple(
                        normalDrawableRes = R.drawable.icn_cool,
                        disabledDrawableRes = R.drawable.icn_cool,
                        textColor = ContextCompat.getColor(context, R.color.thermostat_cool),
                        text = context.getString(R.string.cool),
                        heroDrawableRes = R.drawable.adt_icn_thermostat_cool_hd))
        // Key 0 is off, with white text and the off hero image.
        putResTuple(
                0,
                ResTuple(
                    normalDrawableRes = R.drawable.icn_thermostat,
                    disabledDrawableRes = R.drawable.icn_thermostat,
                    textColor = ContextCompat.getColor(context, R.color.white),
                    text = context.getString(R.string.off),
                    heroDrawableRes = R.drawable.adt_icn_thermostat_off_hd))
    }
}
