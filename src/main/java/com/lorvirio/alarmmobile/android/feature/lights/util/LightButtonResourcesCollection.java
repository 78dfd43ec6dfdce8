/*
 * Builds the light button resources for two keys, each holding icons, colours, a label and a
 * number for one button state.
 */
package com.lorvirio.alarmmobile.android.feature.lights.util;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.CommandControlResTuple;
import com.lorvirio.alarmmobile.android.util.collection.ButtonResourceCollection;

public class LightButtonResourcesCollection extends ButtonResourceCollection {

    /**
     * Constructor
     * @param context Context
     */
    public LightButtonResourcesCollection(Context context) {
        super(2);

        // Key 1 holds the off state: the off icons, the off colour, the shared disabled colour and
        // the off single-button label.
        putResTuple(1, new CommandControlResTuple(R.drawable.icn_light_off,
                R.drawable.icn_light_off_hd_alias, context.getResources().getColor(R.color.lights_off),
                context.getResources().getColor(R.color.light_disabled_color), context.getString(R.string.lights_off_single_button),
                0, context.getResources().getColor(R.color.light_button_off_text_color), context.getResources().getColor(R.color.light_button_disabled_text_color)));

        // Key 0 holds the on state with the on icons, colour and label. Its number is 2 where the
        // off entry has 0, and it uses the same text colours as the off entry.
        putResTuple(0, new CommandControlResTuple(R.drawable.icn_light_on,
                R.drawable.icn_light_on_hd_alias, context.getResources().getColor(R.color.lights_on),
                context.getResources().getColor(R.color.light_disabled_color), context.getString(R.string.lights_on_single_button),
                2, context.getResources().getColor(R.color.light_button_off_text_color), context.getResources().getColor(R.color.light_button_disabled_text_color)));
    }
}
