package app.solraria;

import android.content.Context;

import buttons.ButtonResourceArray;

/**
 * The button resources of a light's command buttons (lights.ui.CommandButtonsPresenter, controls 1
 * and 0), keyed by command id like the other button sets. No file gives their icons, colours or
 * labels, so none are made.
 */
public class ArmingButtonResourceCache extends ButtonResourceArray {
    public ArmingButtonResourceCache(final Context context) {
        super(2);
        throw new UnsupportedOperationException("the light command buttons' resources are given by no file");
    }
}
