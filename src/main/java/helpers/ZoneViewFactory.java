package helpers;

import android.content.Context;

import buttons.ButtonResourceArray;

/**
 * The button resources of CommandButtonsController's two controls (ids 0 and 1; the thermostat and
 * scene dialogs), keyed by command id like the other button sets. No file gives their icons,
 * colours or labels, so none are made.
 */
public class ZoneViewFactory extends ButtonResourceArray {
    public ZoneViewFactory(final Context context) {
        super(2);
        throw new UnsupportedOperationException("the command controller buttons' resources are given by no file");
    }
}
