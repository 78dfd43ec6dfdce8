package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.service.chooser.ChooserAction;

/**
 * A utility class to encapsulate the creation of ChooserAction instances.
 */
public final class ChooserActionFactory {

    /**
     * Creates a new ChooserAction.Builder with the specified parameters.
     *
     * @param icon An {@link Icon} to be displayed with this action.
     * @param label A {@link CharSequence} label for this action.
     * @param pendingIntent A {@link PendingIntent} that will be sent if the user selects this action.
     * @return A new {@link android.service.chooser.ChooserAction.Builder} instance.
     */
    public static ChooserAction.Builder createChooserActionBuilder(Icon icon, CharSequence label, PendingIntent pendingIntent) {
        // ChooserAction exists only from API level 34. The builder is returned unbuilt so callers
        // can still add to it before build().
        return new ChooserAction.Builder(icon, label, pendingIntent);
    }
}
