/*
 * Builds the checkbox resources for three arming options shown in the arming dialog: bypass open
 * zones, no entry delay and silent arming. All three tuples share the same colors, leaving only
 * the label and the option value to tell them apart.
 */
package com.lorvirio.alarmmobile.android.feature.security.util;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;
import security.arming2.ArmingOption;
import com.lorvirio.alarmmobile.android.util.CommandControlResTuple;
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection;

/**
 * Checkbox resources for arming options, keyed by each option's ArmingOption value; the same
 * value is passed into the tuple, so the key and the tuple stay in step.
 */
public class ArmingOptionCheckBoxResourcesCollection extends BaseResourcesCollection<CommandControlResTuple>
{
    public ArmingOptionCheckBoxResourcesCollection(final Context context)
    {
        // Three slots, one per putResTuple call below; unlike the button collection, the keys are
        // ArmingOption values rather than 0, 1 and 2.
        super(3);

        // Checkboxes carry no icons, so both drawable slots get RES_ID_UNDEFINED and the tuple is
        // described by colors and label alone.
        putResTuple(ArmingOption.BYPASS.getValue(),
                new CommandControlResTuple(RES_ID_UNDEFINED,
                        RES_ID_UNDEFINED,
                        context.getResources().getColor(R.color.branding_accent),
                        context.getResources().getColor(R.color.system_disabled_color),
                        context.getResources().getString(R.string.arming_dialog_arming_bypass_open_zones),
                        ArmingOption.BYPASS.getValue(),
                        context.getResources().getColor(R.color.card_text_color),
                        context.getResources().getColor(R.color.disabled_unselected_gray_text)));

        // Same layout as the bypass entry; only the label string and the option value change.
        putResTuple(ArmingOption.NO_ENTRY_DELAY.getValue(),
                new CommandControlResTuple(RES_ID_UNDEFINED,
                        RES_ID_UNDEFINED,
                        context.getResources().getColor(R.color.branding_accent),
                        context.getResources().getColor(R.color.system_disabled_color),
                        context.getResources().getString(R.string.arming_dialog_arming_no_delay_checkbox),
                        ArmingOption.NO_ENTRY_DELAY.getValue(),
                        context.getResources().getColor(R.color.card_text_color),
                        context.getResources().getColor(R.color.disabled_unselected_gray_text)));

        // Same colors as the other two entries, so a color change for one checkbox must be made in
        // all three calls to keep them alike.
        putResTuple(ArmingOption.SILENT_ARMING.getValue(),
                new CommandControlResTuple(RES_ID_UNDEFINED,
                RES_ID_UNDEFINED,
                context.getResources().getColor(R.color.branding_accent),
                context.getResources().getColor(R.color.system_disabled_color),
                context.getResources().getString(R.string.arming_dialog_silent_arming_checkbox),
                ArmingOption.SILENT_ARMING.getValue(),
                context.getResources().getColor(R.color.card_text_color),
                context.getResources().getColor(R.color.disabled_unselected_gray_text)));
    }
}
