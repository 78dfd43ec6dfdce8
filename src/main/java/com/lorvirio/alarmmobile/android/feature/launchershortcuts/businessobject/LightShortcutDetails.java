/*
 * Describes a launcher shortcut that opens the lights screen for a customer and carries no device
 * state beyond the base fields. Its id is the customer id followed by "-light", and its name is
 * one fixed localized string.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject;

import android.content.Context;

import app.resources2.DrawableResources;
import app.resources2.StringResources;

public class LightShortcutDetails extends BaseShortcutDetails {

    @Override
    protected int getActivityToLaunch() {

        return 14;
    }

    /**
     * True returns the shortcut-style lights icon, false the yellow light icon.
     */
    @Override
    public int getIconResource(boolean arming) {

        if (arming) {

            return DrawableResources.icn_shortcut_lights;
        }

        return DrawableResources.icn_light_yellow;
    }

    @Override
    public LauncherShortcut copy() {

        return new LightShortcutDetails(this);
    }

    @Override
    public boolean isArming() {

        return false;
    }

    public LightShortcutDetails(Context ctx, int type, int customerId, int position, String systemName) {

        super(type, customerId, position, systemName);

        id = customerId + "-light";
        name = ctx.getString(StringResources.shortcuts_view_lights);
    }

    private LightShortcutDetails(LightShortcutDetails details) {

        super(details);
    }

}
