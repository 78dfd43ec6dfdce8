/*
 * Builds the two garage command button resources, open at index 0 and close at index 1. Their
 * icons, enabled and disabled colors, text colors and labels are resolved from the given Context.
 */
package app.garage;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.events.model.IconIds;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.util2.ArmingButtonResource;
import buttons.ButtonResourceArray;

public class GarageCommandSet extends ButtonResourceArray {

    /**
     * Colors and strings are resolved once, here, against context. A later theme or locale change
     * is not reflected in this instance, and context must be non-null.
     */
    public GarageCommandSet(Context context) {
        // The 2 matches the two entries put at indexes 0 and 1 below.
        super(2);
        this.put(0, new ArmingButtonResource(IconIds.garageOpenAlias, IconIds.garageOpenHdAlias, ContextCompat.getColor(context, ColorResources.garage_open), ContextCompat.getColor(context, ColorResources.garage_disabled_color), context.getResources().getString(StringResources.open_command), 0, ContextCompat.getColor(context, ColorResources.garage_button_open_text_color), ContextCompat.getColor(context, ColorResources.garage_button_disabled_text_color)));
        // The close entry shares the disabled fill and disabled text colors with the open entry;
        // only its icons, enabled colors, label and the integer argument differ.
        this.put(1, new ArmingButtonResource(IconIds.garageClosedAlias, IconIds.garageClosedHdAlias, ContextCompat.getColor(context, ColorResources.garage_closed), ContextCompat.getColor(context, ColorResources.garage_disabled_color), context.getResources().getString(StringResources.close), 2, ContextCompat.getColor(context, ColorResources.garage_button_closed_text_color), ContextCompat.getColor(context, ColorResources.garage_button_disabled_text_color)));
    }
}
