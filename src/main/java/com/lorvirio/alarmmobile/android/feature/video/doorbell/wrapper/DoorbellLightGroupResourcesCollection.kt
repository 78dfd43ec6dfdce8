/*
 * Builds a lookup of display resources for doorbell light groups, keyed by the integer value of
 * each DoorbellLightState. The context constructor registers one ResTuple for each of the seven
 * states. Each tuple holds two drawables, a fill color, a label string and two more colors. All
 * colors and strings are resolved once, when the collection is built, so they follow the theme and
 * locale of the context passed in at that moment.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.wrapper

import android.content.Context
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.collection.ItemResourcesCollection
import com.lorvirio.alarmmobile.android.util.collection.ResTuple

class DoorbellLightGroupResourcesCollection : ItemResourcesCollection {

    /**
     * This constructor registers no entries, so every lookup on an instance built this way finds
     * nothing until tuples are put by other code.
     */
    constructor() : super(7) {
        // Intentionally blank
    }

    /**
     * Chains to the empty constructor first and then fills all seven states. A duplicate state
     * value here would depend on how putResTuple treats an existing key.
     */
    constructor(context: Context) : this() {

        putResTuple(
            DoorbellLightState.ON.value,
            ResTuple(
                R.drawable.icn_light_on,
                R.drawable.icn_light_on_hd_alias,
                ContextCompat.getColor(context, R.color.lights_on),
                context.getString(R.string.on),
                ContextCompat.getColor(context, R.color.text_primary),
                ContextCompat.getColor(context, R.color.lights_on)
            )
        )

        putResTuple(
            DoorbellLightState.OFF.value,
            ResTuple(
                R.drawable.icn_light_off,
                R.drawable.icn_light_off_hd_alias,
                ContextCompat.getColor(context, R.color.lights_off),
                context.getString(R.string.off),
                ContextCompat.getColor(context, R.color.text_primary),
                ContextCompat.getColor(context, R.color.lights_off)
            )
        )

        // Group states repeat one drawable in both drawable slots, while single ON and OFF use two
        // different drawables.
        putResTuple(
            DoorbellLightState.ALL_ON.value,
            ResTuple(
                R.drawable.icn_light_group_all_on_state_hd_alias,
                R.drawable.icn_light_group_all_on_state_hd_alias,
                ContextCompat.getColor(context, R.color.lights_on),
                context.getString(R.string.on),
                ContextCompat.getColor(context, R.color.text_primary),
                ContextCompat.getColor(context, R.color.lights_on)
            )
        )

        putResTuple(
            DoorbellLightState.ALL_OFF.value,
            ResTuple(
                R.drawable.icn_light_group_all_off_state_hd_alias,
                R.drawable.icn_light_group_all_off_state_hd_alias,
                ContextCompat.getColor(context, R.color.lights_off),
                context.getString(R.string.off),
                ContextCompat.getColor(context, R.color.text_primary),
                ContextCompat.getColor(context, R.color.lights_off)
            )
        )

        // Both mixed states share the same drawable. Only their colors and on/off label tell them
        // apart.
        putResTuple(
            DoorbellLightState.MIXED_STATE_ON.value,
            ResTuple(
                R.drawable.icn_light_group_mixed_state_hd_alias,
                R.drawable.icn_light_group_mixed_state_hd_alias,
                ContextCompat.getColor(context, R.color.lights_on),
                context.getString(R.string.on),
                ContextCompat.getColor(context, R.color.text_primary),
                ContextCompat.getColor(context, R.color.lights_on)
            )
        )

        putResTuple(
            DoorbellLightState.MIXED_STATE_OFF.value,
            ResTuple(
                R.drawable.icn_light_group_mixed_state_hd_alias,
                R.drawable.icn_light_group_mixed_state_hd_alias,
                ContextCompat.getColor(context, R.color.lights_off),
                context.getString(R.string.off),
                ContextCompat.getColor(context, R.color.text_primary),
                ContextCompat.getColor(context, R.color.lights_off)
            )
        )

        // The unknown state reuses the all-off drawable but colors everything with button_gray,
        // including the text color.
        putResTuple(
            DoorbellLightState.NO_STATE.value,
            ResTuple(
                R.drawable.icn_light_group_all_off_state_hd_alias,
                R.drawable.icn_light_group_all_off_state_hd_alias,
                ContextCompat.getColor(context, R.color.button_gray),
                context.getString(R.string.unknown),
                ContextCompat.getColor(context, R.color.button_gray),
                ContextCompat.getColor(context, R.color.button_gray)
            )
        )
    }

    companion object
}
