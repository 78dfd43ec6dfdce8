package app.solraria;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;

import app.events.model.IconIds;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.util2.ArmingButtonResource;
import buttons.ButtonResourceArray;
import compat.ContextColors;

/**
 * The button resources of a light's command buttons (lights.ui.CommandButtonsPresenter, controls 1
 * and 0), keyed by command id like the other button sets: 1 turns the light on and 0 turns it off,
 * with the on/off icons, colours and labels that the light states show (StateStyleMap). Each key is
 * also the resource's type, as in the reader buttons; the disabled and text colours are resources
 * under the lights' names.
 */
public class ArmingButtonResourceCache extends ButtonResourceArray {
    public ArmingButtonResourceCache(final Context context) {
        super(2);
        put(1, new ArmingButtonResource(IconIds.lightOn, IconIds.lightOnHdAlias,
                ContextColors.getColor(context, ColorResources.lights_on), ContextColors.getColor(context, R.color.lights_disabled_color),
                context.getResources().getString(StringResources.on), 1,
                ContextColors.getColor(context, R.color.lights_button_on_text_color),
                ContextColors.getColor(context, R.color.lights_button_disabled_text_color)));
        put(0, new ArmingButtonResource(IconIds.lightOff, IconIds.lightOffHdAlias,
                ContextColors.getColor(context, ColorResources.lights_off), ContextColors.getColor(context, R.color.lights_disabled_color),
                context.getResources().getString(StringResources.off), 0,
                ContextColors.getColor(context, R.color.lights_button_off_text_color),
                ContextColors.getColor(context, R.color.lights_button_disabled_text_color)));
    }
}
