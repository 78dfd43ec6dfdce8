/*
 * A tab layout colored from the account info: the background, the tab text and the selected-tab
 * indicator. Each constructor applies these colors.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.google.android.material.tabs.TabLayout;

public class BrandedTabLayout extends TabLayout {
    public BrandedTabLayout(Context context) {
        super(context);
        applyBrandColors();
    }

    public BrandedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBrandColors();
    }

    public BrandedTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBrandColors();
    }

    private void applyBrandColors() {
        // In the layout editor nothing is set, and the theme colors stay.
        if (!isInEditMode()) {
            setBackgroundColor(AlarmMobile.getInstance().getAccountInfo().getTabBackgroundColor(getContext()));
            // Normal and selected tabs use the same text color, and the indicator uses that color
            // too.
            setTabTextColors(AlarmMobile.getInstance().getAccountInfo().getTabTextColor(getContext()),
                    AlarmMobile.getInstance().getAccountInfo().getTabTextColor(getContext()));
            setSelectedTabIndicatorColor(AlarmMobile.getInstance().getAccountInfo().getTabTextColor(getContext()));
        }

    }
}
