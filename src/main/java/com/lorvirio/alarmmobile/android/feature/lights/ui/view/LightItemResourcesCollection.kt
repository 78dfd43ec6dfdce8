/*
 * Builds the icon, color, label and progress-drawable set for each light state, one ResTuple per
 * key, from the given Context's resources. The Context constructor registers three tuples: key 2
 * for the off state, key 3 for the on state and key 0 for an unknown state. The no-argument
 * primary constructor puts no tuples at all, so only the Context constructor yields a populated
 * collection.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.view

import android.content.Context
import android.support.v4.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.collection.ItemResourcesCollection
import com.lorvirio.alarmmobile.android.util.collection.ResTuple

class LightItemResourcesCollection() : ItemResourcesCollection(3) {
    constructor(context: Context) : this() {
        val offActionableColor = ContextCompat.getColor(context, R.color.lights_off)
        val offActionButtonColor = ContextCompat.getColor(context, R.color.device_status)
        val offFailureButtonColor = ContextCompat.getColor(context, R.color.lights_off)
        // Off and on tuples take their action-button color from the shared device status color,
        // and their failure color from their own state color.
        putResTuple(2, ResTuple(
                R.drawable.icn_light_off,
                R.drawable.icn_light_off_hd_alias,
                offActionableColor,
                context.getString(R.string.lights_off_single_button),
                offActionButtonColor,
                offFailureButtonColor,
                progressDrawableResId = R.drawable.progress_off))

        val onActionableColor = ContextCompat.getColor(context, R.color.lights_on)
        val onActionButtonColor = ContextCompat.getColor(context, R.color.device_status)
        val onFailureButtonColor = ContextCompat.getColor(context, R.color.lights_on)
        putResTuple(3, ResTuple(
                R.drawable.icn_light_on,
                R.drawable.icn_light_on_hd_alias,
                onActionableColor,
                context.getString(R.string.lights_on_single_button),
                onActionButtonColor,
                onFailureButtonColor,
                progressDrawableResId = R.drawable.progress))

        val unknownColor = ContextCompat.getColor(context, R.color.button_gray)
        // The unknown state uses the gray button color for the main, action and failure colors
        // alike, and takes its progress drawable from the off state.
        putResTuple(0, ResTuple(
                R.drawable.icn_light_no_state,
                R.drawable.icn_light_no_state_hd_alias,
                unknownColor,
                context.getString(R.string.unknown),
                ContextCompat.getColor(context, R.color.button_gray),
                ContextCompat.getColor(context, R.color.button_gray),
                progressDrawableResId = R.drawable.progress_off))
    }
}
