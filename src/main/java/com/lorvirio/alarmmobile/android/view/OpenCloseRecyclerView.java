/*
 * Sets up a RecyclerView whose nested scrolling depends on the device. Every constructor calls
 * updateNestedScrolling after the base setup. That method turns nested scrolling on in portrait
 * orientation or on tablets and off otherwise. The check runs only at construction, so the setting
 * stays the same for the life of the view.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res.BoolRes;

public class OpenCloseRecyclerView extends RecyclerView {

    ///////////////////////////////////////////////////////////////////////////
    // Private methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Enables nested scrolling in portrait orientation or on tablets.
     */
    private void updateNestedScrolling(){
        // True in portrait on any device, or in any orientation when the isTablet boolean resource
        // is set, despite the variable name.
        final boolean isPortrait = getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT || getContext().getResources().getBoolean(BoolRes.isTablet);

        setNestedScrollingEnabled(isPortrait);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////
    public OpenCloseRecyclerView(Context context) {
        super(context);
        updateNestedScrolling();
    }

    public OpenCloseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        updateNestedScrolling();
    }

    public OpenCloseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateNestedScrolling();
    }
}
