/*
 * Describes the launcher shortcut that opens the shades view. It adds no fields, so the ID and
 * name set in the public constructor plus base state are all it carries, and copy duplicates only
 * base state.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject;

import android.content.Context;

import app.resources2.DrawableResources;
import app.resources2.StringResources;

/**
 * Detailed information about Shades
 */
public class ShadeShortcutDetails extends BaseShortcutDetails
{
    /**
     * Sets the parameters required to identify a Shade shortcut and generates a user-friendly name.
     */
    public ShadeShortcutDetails(Context context, int position, int userId, int permission, String networkId)
    {
        super(position, userId, permission, networkId);
        // The ID depends on no device, so user 12 always gets "12-shade" and every shade shortcut
        // for one user shares it.
        id = userId + "-shade";
        name = context.getString(StringResources.shortcuts_view_shades);
    }

    private ShadeShortcutDetails(final ShadeShortcutDetails shortcut)
    {
        super(shortcut);
    }

    /**
     * Launcher shortcuts use the shortcut icon; dashboard tiles use the closed-shades icon.
     */
    @Override
    public int getIconResource(boolean isShortcutIcon)
    {
        int iconResource;
        if (isShortcutIcon)
        {
            iconResource = DrawableResources.icn_shortcut_shades;
        }
        else
        {
            iconResource = DrawableResources.icn_shades_closed_green;
        }

        return iconResource;
    }

    @Override
    public LauncherShortcut copy()
    {
        return new ShadeShortcutDetails(this);
    }

    @Override
    public boolean isArming()
    {
        return false;
    }

    @Override
    protected int getActivityToLaunch()
    {
        return 29;
    }
}
