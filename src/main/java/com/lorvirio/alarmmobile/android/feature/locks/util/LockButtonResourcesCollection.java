/*
 * Fills a three-slot button resource collection with the icon, alias icon, colors, label and text
 * colors for the lock control's Unlock, Unlatch and Lock buttons. Colors and strings are resolved
 * from the given context once, while the constructor runs. The index passed to each putResTuple
 * call is the slot key that identifies that button's tuple.
 */
package com.lorvirio.alarmmobile.android.feature.locks.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.CommandControlResTuple;
import com.lorvirio.alarmmobile.android.util.collection.ButtonResourceCollection;

/**
 * Colors and label strings are read into the tuples at construction, so an existing instance keeps
 * them even if the theme or locale changes later.
 */
public class LockButtonResourcesCollection extends ButtonResourceCollection
{

    /**
     * Unlock and Unlatch get identical unlocked icons, colors and text colors and differ only in
     * their label; Lock uses the locked icons and colors. All three share the same disabled
     * colors.
     */
    public LockButtonResourcesCollection(Context context)
    {
        // The size given to the base class is three, matching the slots 0 to 2 filled below;
        // adding a button means raising it too.
        super(3);

        // Unlock
        putResTuple(0, new CommandControlResTuple(R.drawable.icn_lock_unlocked,
                                                  R.drawable.icn_lock_unlocked_hd_alias,
                                                  ContextCompat.getColor(context, R.color.lock_unlocked),
                                                  ContextCompat.getColor(context, R.color.lock_disabled_color),
                                                  context.getResources().getString(R.string.unlock), 0,
                                                  ContextCompat.getColor(context, R.color.lock_button_unlocked_text_color),
                                                  ContextCompat.getColor(context, R.color.lock_button_disabled_text_color)));

        // Unlatch
        putResTuple(1, new CommandControlResTuple(R.drawable.icn_lock_unlocked,
                                                  R.drawable.icn_lock_unlocked_hd_alias,
                                                  ContextCompat.getColor(context, R.color.lock_unlocked),
                                                  ContextCompat.getColor(context, R.color.lock_disabled_color),
                                                  context.getResources().getString(R.string.unlatch),
                                                  0,
                                                  ContextCompat.getColor(context, R.color.lock_button_unlocked_text_color),
                                                  ContextCompat.getColor(context, R.color.lock_button_disabled_text_color)));

        // Lock
        putResTuple(2, new CommandControlResTuple(R.drawable.icn_lock_locked,
                                                  R.drawable.icn_lock_locked_hd_alias,
                                                  ContextCompat.getColor(context, R.color.lock_locked),
                                                  ContextCompat.getColor(context, R.color.lock_disabled_color),
                                                  context.getResources().getString(R.string.lock),
                                                  2,
                                                  ContextCompat.getColor(context, R.color.lock_button_locked_text_color),
                                                  ContextCompat.getColor(context, R.color.lock_button_disabled_text_color)));
    }

}
