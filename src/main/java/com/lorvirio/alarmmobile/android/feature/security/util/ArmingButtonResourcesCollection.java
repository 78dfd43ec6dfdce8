/*
 * Supplies the display resources for the three arming buttons, held in a three-slot collection
 * whose slots 0, 1 and 2 are disarmed, armed stay and armed away. Each slot gets one tuple holding
 * two icons, the button and text colors for both states, a label, and a value equal to the slot
 * index.
 */
package com.lorvirio.alarmmobile.android.feature.security.util;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.CommandControlResTuple;
import com.lorvirio.alarmmobile.android.util.collection.ButtonResourceCollection;

public class ArmingButtonResourcesCollection extends ButtonResourceCollection
{
    public ArmingButtonResourcesCollection(Context context)
    {
        // Capacity of three matches the three putResTuple calls below; any extra button needs a
        // larger count here.
        super(3);

        // The sixth argument repeats the slot key (0 here, then 1 and 2), so a tuple can report
        // which button it belongs to without a lookup of its slot.
        putResTuple(0, new CommandControlResTuple(R.drawable.icn_system_disarmed,
                R.drawable.icn_system_disarmed_hd_alias,
                context.getResources().getColor(R.color.system_disarmed),
                context.getResources().getColor(R.color.system_disabled_color),
                context.getResources().getString(R.string.arming_button_disarm),
                0,
                context.getResources().getColor(R.color.system_button_disarmed_text_color),
                context.getResources().getColor(R.color.system_button_disabled_text_color)));

        putResTuple(1, new CommandControlResTuple(R.drawable.icn_system_armed_stay,
                R.drawable.icn_system_armed_stay_hd_alias,
                context.getResources().getColor(R.color.system_armed_stay),
                context.getResources().getColor(R.color.system_disabled_color),
                context.getResources().getString(R.string.arming_button_arm_stay),
                1,
                context.getResources().getColor(R.color.system_button_armed_stay_text_color),
                context.getResources().getColor(R.color.system_button_disabled_text_color)));

        putResTuple(2, new CommandControlResTuple(R.drawable.icn_system_armed_away,
                R.drawable.icn_system_armed_away_hd_alias,
                context.getResources().getColor(R.color.system_armed_away),
                context.getResources().getColor(R.color.system_disabled_color),
                context.getResources().getString(R.string.arming_button_arm_away),
                2,
                context.getResources().getColor(R.color.system_button_armed_away_text_color),
                context.getResources().getColor(R.color.system_button_disabled_text_color)));
    }
}
