package helpers;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;

import app.util2.ArmingButtonResource;
import buttons.ButtonResourceArray;
import compat.ContextColors;

/**
 * The button resources of CommandButtonsController's two controls (ids 0 and 1; the thermostat and
 * scene dialogs), keyed by command id like the other button sets. What each button does differs by
 * dialog (the thermostat's opt-out confirms with 0 and cancels with 1; the scenes dialog goes back
 * with 0 and runs with 1), so each button's icon, colours and label are resources under the
 * controller's name and the button's id; each key is also the resource's type, as in the reader
 * buttons.
 */
public class ZoneViewFactory extends ButtonResourceArray {
    public ZoneViewFactory(final Context context) {
        super(2);
        put(0, new ArmingButtonResource(R.drawable.command_controller_button_0, R.drawable.command_controller_button_0,
                ContextColors.getColor(context, R.color.command_controller_button_0), ContextColors.getColor(context, R.color.command_controller_disabled_color),
                context.getResources().getString(R.string.command_controller_button_0), 0,
                ContextColors.getColor(context, R.color.command_controller_button_0_text_color),
                ContextColors.getColor(context, R.color.command_controller_button_disabled_text_color)));
        put(1, new ArmingButtonResource(R.drawable.command_controller_button_1, R.drawable.command_controller_button_1,
                ContextColors.getColor(context, R.color.command_controller_button_1), ContextColors.getColor(context, R.color.command_controller_disabled_color),
                context.getResources().getString(R.string.command_controller_button_1), 1,
                ContextColors.getColor(context, R.color.command_controller_button_1_text_color),
                ContextColors.getColor(context, R.color.command_controller_button_disabled_text_color)));
    }
}
