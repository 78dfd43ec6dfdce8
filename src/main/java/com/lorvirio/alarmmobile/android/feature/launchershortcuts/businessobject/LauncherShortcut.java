package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject;

import android.content.Context;
import android.content.Intent;

/**
 * Representation of an application launcher shortcut.
 */
public interface LauncherShortcut
{
    /**
     * Gets the shortcut type.
     *
     * @return The shortcut type.
     */
    int getType();

    /**
     * Gets the ID for the device, scene, etc. represented by the shortcut.
     *
     * @return The ID for the object represented by the shortcut.
     */
    String getId();

    /**
     * Gets the name associated  with the shortcut.  What gets
     * displays to the user.
     *
     * @return The name associated with the shortcut.  What gets displays to the user.
     */
    String getName();

    /**
     * Gets the relative position in the launcher's persisted shortcut list.
     *
     * @return Relative position in the launcher's persisted shortcut list.
     */
    int getPosition();

    /**
     * Gets the description to display for the shortcut in the launcher.
     *
     * @return The description to display for the shortcut in the launcher.
     */
    String getDescription();

    /**
     * Gets the resource ID for the icon to use for this shortcut.
     *
     * @param isShortcutIcon True if the icon is for the normal application shortcut.  False if its for a dashboard tile.
     *
     * @return Resource ID for the icon to use for this shortcut.
     */
    int getIconResource(boolean isShortcutIcon);

    /**
     * Gets whether or not this shortcut represents an arm the system operation.
     *
     * @return True if shortcut represents an arm the system operation. False if not.
     */
    boolean isArming();

    /**
     * Creates an intent that can be later used to execute the shortcut.
     *
     * @param context Android application context.
     *
     * @return An intent that can later be used to run the shortcut action.
     */
    Intent createIntent(Context context);

    /**
     * Deep copy.
     *
     * @return Deep copy of the object's members.
     */
    LauncherShortcut copy();

    /**
     * Gets if the shortcut is enabled.
     *
     * @return True if the shortcut is enabled or false otherwise.
     */
    boolean isEnabled();

    /**
     * Used to hide or show the shortcut.
     *
     * @param selected True to show the shortcut.  False to hide it.
     */
    void setSelected(boolean selected);

    /**
     * Gets the priority to use when shortcuts are displayed as a list.
     *
     * @return The priority to use when shortcuts are displayed as a list.
     */
    int getPriority();

    /**
     * Updates the shortcut from the arguments passed in an intent.
     *
     * @param intent Intent carrying the changed arguments.
     */
    void restoreFromIntent(Intent intent);
}
