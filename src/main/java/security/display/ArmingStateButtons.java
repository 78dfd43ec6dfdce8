/*
 * Resolves, for one Context, the display resources of three arming state buttons (disarm, arm
 * stay, arm away) and puts them at positions 0, 1 and 2 of a three-slot ButtonResourceArray. Each
 * entry has its own icons, state color, label and text color, and all share the system disabled
 * color and disabled text color.
 */
package security.display;

import android.content.Context;

import app.events.model.IconIds;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.util2.ArmingButtonResource;
import buttons.ButtonResourceArray;
import compat.ContextColors;

public class ArmingStateButtons extends ButtonResourceArray {

    public ArmingStateButtons(final Context context) {
        super(3);

        // Each position equals the code passed into its resource, so position 0 holds code 0, the
        // disarm button.
        put(0, new ArmingButtonResource(IconIds.systemDisarmed, IconIds.systemDisarmedHdAlias,
                ContextColors.getColor(context, ColorResources.system_disarmed), ContextColors.getColor(context, ColorResources.system_disabled_color),
                context.getResources().getString(StringResources.arming_button_disarm), 0,
                ContextColors.getColor(context, (ColorResources.system_button_disarmed_text_color)),
                ContextColors.getColor(context, (ColorResources.system_button_disabled_text_color))));

        put(1, new ArmingButtonResource(IconIds.systemArmedStay, IconIds.systemArmedStayHdAlias,
                ContextColors.getColor(context, ColorResources.system_armed_stay), ContextColors.getColor(context, ColorResources.system_disabled_color),
                context.getResources().getString(StringResources.arming_button_arm_stay), 1,
                ContextColors.getColor(context, (ColorResources.system_button_armed_stay_text_color)),
                ContextColors.getColor(context, (ColorResources.system_button_disabled_text_color))));

        // Arm away takes an alias id for its normal icon as well as for its HD icon, unlike the
        // two entries above.
        put(2, new ArmingButtonResource(IconIds.systemArmedAwayAlias, IconIds.systemArmedAwayHdAlias,
                ContextColors.getColor(context, ColorResources.system_armed_away), ContextColors.getColor(context, ColorResources.system_disabled_color),
                context.getResources().getString(StringResources.arming_button_arm_away), 2,
                ContextColors.getColor(context, (ColorResources.system_button_armed_away_text_color)),
                ContextColors.getColor(context, (ColorResources.system_button_disabled_text_color))));
    }
}
