/*
 * Resolves, for one Context, the display resources of three reader buttons (unlock, buzz open,
 * lock) and puts them at positions 0, 1 and 2 of a three-slot ButtonResourceArray. Each entry has
 * its own icons, reader color, label and text color, and all share the reader disabled color and
 * disabled text color.
 */
package security.display;

import android.content.Context;

import app.events.model.IconIds;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.util2.ArmingButtonResource;
import buttons.ButtonResourceArray;
import compat.ContextColors;

public class ReaderLockButtons extends ButtonResourceArray {

    public ReaderLockButtons(final Context context) {
        // 3 matches the number of entries put below.
        super(3);

        // The position and the code passed into each resource match, so position 2 holds code 2,
        // the lock button.
        put(0, new ArmingButtonResource(IconIds.userControlOpen, IconIds.userControlOpenHdAlias,
                ContextColors.getColor(context, ColorResources.reader_unlocked), ContextColors.getColor(context, ColorResources.reader_disabled_color),
                context.getResources().getString(StringResources.reader_unlock), 0,
                ContextColors.getColor(context, (ColorResources.reader_button_unlocked_text_color)),
                ContextColors.getColor(context, (ColorResources.reader_button_disabled_text_color))));

        put(1, new ArmingButtonResource(IconIds.buzzOpen, IconIds.userControlBuzzOpenHdAlias,
                ContextColors.getColor(context, ColorResources.reader_buzz_open), ContextColors.getColor(context, ColorResources.reader_disabled_color),
                context.getResources().getString(StringResources.reader_buzz_open), 1,
                ContextColors.getColor(context, (ColorResources.reader_button_buzz_open_text_color)),
                ContextColors.getColor(context, (ColorResources.reader_button_disabled_text_color))));

        put(2, new ArmingButtonResource(IconIds.userControlClosed, IconIds.userControlClosedHdAlias,
                ContextColors.getColor(context, ColorResources.reader_locked), ContextColors.getColor(context, ColorResources.reader_disabled_color),
                context.getResources().getString(StringResources.reader_lock), 2,
                ContextColors.getColor(context, (ColorResources.reader_button_locked_text_color)),
                ContextColors.getColor(context, (ColorResources.reader_button_disabled_text_color))));
    }
}
