/*
 * This class builds a three-entry table of button resources, one for each lock state at indexes 0
 * to 2. Each entry takes its icons, colors and label from the given context.
 */
package app.lock;

import android.content.Context;

import app.util2.ArmingButtonResource;
import buttons.ButtonResourceArray;
import compat.ContextColors;
import app.events.model.IconIds;
import app.resources2.ColorResources;
import app.resources2.StringResources;

/**
 * Class that represents the internal list of state and properties for each
 * possible lock state.
 */

public class LockStateList extends ButtonResourceArray {

    /**
     * Colors and strings are read from the context at construction, so a table built earlier keeps
     * the values it was built with.
     */
    public LockStateList(Context context) {
        // The capacity of 3 matches the three entries put below.
        super(3);
        // The disabled background and text colors are the same in all three entries.
        put(0,
                new ArmingButtonResource(
                        IconIds.lockUnlockedAlias,
                        IconIds.lockUnlockedHdAlias,
                        ContextColors.getColor(context, ColorResources.lock_unlocked),
                        ContextColors.getColor(context, ColorResources.lock_disabled_color),
                        context.getResources().getString(StringResources.unlock),
                        0,
                        ContextColors.getColor(context, ColorResources.lock_button_unlocked_text_color),
                        ContextColors.getColor(context, ColorResources.lock_button_disabled_text_color)));

        // Index 1 reuses every icon and color of index 0, and differs only in its label.
        put(1,
                new ArmingButtonResource(
                        IconIds.lockUnlockedAlias,
                        IconIds.lockUnlockedHdAlias,
                        ContextColors.getColor(context, ColorResources.lock_unlocked),
                        ContextColors.getColor(context, ColorResources.lock_disabled_color),
                        context.getResources().getString(StringResources.unlatch),
                        0,
                        ContextColors.getColor(context, ColorResources.lock_button_unlocked_text_color),
                        ContextColors.getColor(context, ColorResources.lock_button_disabled_text_color)));

        // Index 2 uses the locked icons and colors, and its sixth argument is 2, where the other
        // two entries pass 0.
        put(2,
                new ArmingButtonResource(
                        IconIds.lockLockedAlias,
                        IconIds.lockLockedHdAlias,
                        ContextColors.getColor(context, ColorResources.lock_locked),
                        ContextColors.getColor(context, ColorResources.lock_disabled_color),
                        context.getResources().getString(StringResources.lock),
                        2,
                        ContextColors.getColor(context, ColorResources.lock_button_locked_text_color),
                        ContextColors.getColor(context, ColorResources.lock_button_disabled_text_color)));
    }
}
